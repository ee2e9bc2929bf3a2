package app.callback;

/**
 * 销毁回调接口
 * <p>
 * 用于组件或生命周期结束时的通知
 * </p>
 */
public interface DestroyListener {
    /**
     * 通知销毁
     */
    public void onDestroy();
}
