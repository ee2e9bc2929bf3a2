package app.api;

import com.dravodor.mobile.R;

import h.V;

import java.io.IOException;

/** 
 * <br>类描述: 请求回调类
 */
public class LoginCallback implements h.k{
    public final ApiClient client;
    public final ResultCallback callback;

    public LoginCallback(ApiClient client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void a(h.j_2 call, IOException e) {
        callback.onFailure("200", client.context.getResources().getString(R.string.connect_error));
    }

    @Override
    public void a(h.j_2 call, V response) throws IOException {
        String str = response.r().string();
        callback.onSuccess(str);
    }
}
