/*
 * Forwards the SMS login reply to the caller. A network failure becomes onFailure with code "200"
 * and the connect_error text. Any HTTP response, whatever its status, is passed raw to onSuccess
 * with no return-code check.
 */
package app.api;

import com.dravodor.mobile.R;

import okhttp3.Response;

import java.io.IOException;

/** 
 * <br>类描述: 短信登录回调类
 */
public class LoginBySmsCallback implements okhttp3.Callback {
    public final ApiClient client;
    public final ResultCallback callback;

    public LoginBySmsCallback(ApiClient client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        callback.onFailure("200", client.context.getResources().getString(R.string.connect_error));
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) throws IOException {
        callback.onSuccess(response.body().string());
    }
}
