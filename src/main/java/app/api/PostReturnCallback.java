package app.api;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.SimpleReturn;

import app.util.JsonUtil;

import h.V;

import java.io.IOException;

/**
 * <br>类描述: 请求回调类
 */
public class PostReturnCallback implements h.k {
    public final ApiClient client;
    public final ResultCallback callback;

    public PostReturnCallback(ApiClient client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void a(h.j_2 call, IOException e) {
        callback.onFailure("200", client.context.getResources().getString(R.string.connect_error));
        ApiClient.dismissLoading();
    }

    @Override
    public void a(h.j_2 call, V response) throws IOException {
        String str = response.r().string();
        ApiClient.checkReturnCode(client, str);
        try {
            callback.onSuccess(JsonUtil.parseObject(str, new SimpleReturn()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.dismissLoading();
    }
}
