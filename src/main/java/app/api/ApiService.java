/*
 * Declares the server calls the app makes. Each call takes a form-parameter map, which the
 * ApiClient implementation adds fields to, and reports back through a ResultCallback.
 * postForReturn and postUrl take the endpoint as an argument; the other calls use endpoints fixed
 * by the implementation.
 */
package app.api;

import com.dravodor.mobile.bean.SimpleReturn;

import java.util.HashMap;

public interface ApiService {

    void login(HashMap<String, String> params,
               ResultCallback<String> callback);

    void heartBeat(HashMap<String, String> params,
                   ResultCallback<String> callback);

    /**
     * postForReturn delivers a parsed SimpleReturn and also opens the shared loading dialog.
     * postUrl delivers the raw body string.
     */
    void postForReturn(HashMap<String, String> params, String url,
               ResultCallback<SimpleReturn> callback);

    void postUrl(HashMap<String, String> params, String url,
               ResultCallback<String> callback);

    //7牛文件上传token
    void qiniuUploadToken(HashMap<String, String> params, ResultCallback<String> callback);

    //短信登录
    void loginBySms(HashMap<String, String> params, ResultCallback<String> callback);

    //微信支付token
    void wxpayToken(HashMap<String, String> params, ResultCallback<String> callback);

    //支付宝支付token
    void alipayToken(HashMap<String, String> params, ResultCallback<String> callback);
}
