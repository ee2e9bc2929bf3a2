package app.callback;

/**
 * 进度回调接口
 */
public interface ProgressCallback {

    /**
     * 进度回调
     * @param key 当前进度
     * @param value 总数
     */
    public void onProgress(long key, long value);

    /**
     * 取消操作回调
     */
    public void onCancel();
}
