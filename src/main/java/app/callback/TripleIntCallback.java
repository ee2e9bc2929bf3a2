package app.callback;

/**
 * 三整数值回调接口
 * <p>
 * 用于传递三个整数参数
 */
public interface TripleIntCallback {

    /**
     * 值回调
     * @param value1 第一个整数值
     * @param value2 第二个整数值
     * @param value3 第三个整数值
     */
    public void onValues(int value1, int value2, int value3);
}
