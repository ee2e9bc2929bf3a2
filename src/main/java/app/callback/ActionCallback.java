package app.callback;

/**
 * 动作回调接口
 * <p>
 * 无参数、无返回值的回调
 *
 * @see ResultCallback 带数据的回调
 */
public interface ActionCallback {

	/**
	 * 动作回调
	 */
	void onAction();
}
