/*
 * Receives the outcome of an API call: the result value on success, or an error code and message
 * on failure.
 */
package app.api;

/**
 * <br>类描述:请求回调接口
 */
public interface ResultCallback<T> {
    void onSuccess(T response);
    void onFailure(String errCode, String errMsg);
}
