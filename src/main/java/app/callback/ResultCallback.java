package app.callback;

/**
 * 结果回调接口
 * <p>
 * 用于把一个结果对象返回给调用者
 */
public interface ResultCallback {

    /**
     * 结果返回
     * @param data 返回的数据对象
     */
    void onResult(Object data);
}
