/*
 * Completes postForReturn. The body goes through checkReturnCode, is parsed into a SimpleReturn by
 * JsonUtil and is delivered to onSuccess. The shared loading dialog is dismissed at the end of
 * both the success path and the failure path.
 */
package app.api;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.SimpleReturn;

import app.util.JsonUtil;

import okhttp3.Response;

import java.io.IOException;

/**
 * <br>类描述: 请求回调类
 */
public class PostReturnCallback implements okhttp3.Callback {
    public final ApiClient client;
    public final ResultCallback callback;

    public PostReturnCallback(ApiClient client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        callback.onFailure("200", client.context.getResources().getString(R.string.connect_error));
        ApiClient.dismissLoading();
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) throws IOException {
        String str = response.body().string();
        ApiClient.checkReturnCode(client, str);
        // If parsing or the caller's onSuccess throws, the exception is only printed. No onFailure
        // follows, and the dialog is still dismissed below.
        try {
            callback.onSuccess(JsonUtil.parseObject(str, new SimpleReturn()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.dismissLoading();
    }
}
