/*
 * Sends the app's form POST requests through OkHttp and gives each reply to a matching okhttp3
 * callback class, which forwards it to the caller's ResultCallback. Every method creates a new
 * OkHttpClient, lets the RequestFactory base add the shared fields, and enqueues the call, so
 * results arrive later on an OkHttp worker thread rather than the caller's thread. The token
 * methods also stamp the request with the current time and a value derived from it. One static
 * ProgressDialog is shared across instances: postForReturn opens it and PostReturnCallback closes
 * it.
 */
package app.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.common.WelcomeActivity;
import com.dravodor.mobile.bean.SimpleReturn;
import com.dravodor.mobile.bean.UserInfo;

import app.util.SecretUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br>类描述:接口调用类
 */
public class ApiClient extends RequestFactory implements ApiService {
    /**
     * This context is used to build requests, to read error strings in the callbacks and to start
     * the welcome screen from handleReturnCode.
     */
    public Context context;
    /**
     * Every request method replaces this field with a new client, so it only points to the client
     * of the most recent call.
     */
    public OkHttpClient httpClient;
    /**
     * The dialog is static so that callbacks can close it through the static dismissLoading
     * without needing an ApiClient reference.
     */
    public static ProgressDialog progressDialog;

    public ApiClient(Context context) {
        this.context = context;
    }

    @Override
    public void login(HashMap<String, String> params, ResultCallback<String> callback) {
        httpClient = new OkHttpClient();

        Request request = buildRequest("http://www.appserver.example/API/index.php?r=user/login", params, context);
        // LoginCallback passes the body straight to onSuccess, so login replies skip the
        // return-code check.
        httpClient.newCall(request).enqueue(new LoginCallback(ApiClient.this, callback));
    }

    //7牛文件上传token
    @Override
    public void qiniuUploadToken(HashMap<String, String> params, ResultCallback<String> callback) {
        // The timestamp is whole seconds as decimal text. For a ten-digit value, substring(length
        // - 5, length) keeps its last five digits, which are the input to SecretUtil.generate. The
        // caller's map is changed in place by these puts.
        String timestamp = String.valueOf(System.currentTimeMillis()/1000);
        params.put("accessK", timestamp);
        params.put("secretK", SecretUtil.generate(timestamp.substring(timestamp.length() - 5, timestamp.length())));
        httpClient = new OkHttpClient();

        Request request = buildRequest("http://www.appserver.example/API/qiniu/upload_token.php", params, context);
        httpClient.newCall(request).enqueue(new QiniuTokenCallback(ApiClient.this, callback));
    }

    //支付宝支付token
    @Override
    public void alipayToken(HashMap<String, String> params, ResultCallback<String> callback) {
        // The map is stamped with accessK and secretK the same way as in qiniuUploadToken, and
        // AlipayTokenCallback returns the raw body.
        String timestamp = String.valueOf(System.currentTimeMillis()/1000);
        params.put("accessK", timestamp);
        params.put("secretK", SecretUtil.generate(timestamp.substring(timestamp.length() - 5, timestamp.length())));
        httpClient = new OkHttpClient();

        Request request = buildRequest("http://www.appserver.example/API/pay/alipay/pay_token.php", params, context);
        httpClient.newCall(request).enqueue(new AlipayTokenCallback(ApiClient.this, callback));
    }

    //微信支付token
    @Override
    public void wxpayToken(HashMap<String, String> params, ResultCallback<String> callback) {
        // The map is stamped with accessK and secretK the same way as in qiniuUploadToken, and
        // WxpayTokenCallback returns the raw body.
        String timestamp = String.valueOf(System.currentTimeMillis()/1000);
        params.put("accessK", timestamp);
        params.put("secretK", SecretUtil.generate(timestamp.substring(timestamp.length() - 5, timestamp.length())));
        httpClient = new OkHttpClient();

        Request request = buildRequest("http://www.appserver.example/API/pay/wxpay/pay_token.php", params, context);
        httpClient.newCall(request).enqueue(new WxpayTokenCallback(ApiClient.this, callback));
    }

    //短信登陆
    @Override
    public void loginBySms(HashMap<String, String> params, ResultCallback<String> callback) {
        httpClient = new OkHttpClient();

        Request request = buildRequest("http://www.appserver.example/API/index.php?r=user/loginBySms", params, context);
        httpClient.newCall(request).enqueue(new LoginBySmsCallback(ApiClient.this, callback));
    }

    @Override
    public void heartBeat(HashMap<String, String> params, ResultCallback<String> callback) {
        httpClient = new OkHttpClient();

        Request request = buildRequest("http://www.appserver.example/API/index.php?r=setting/heartBeat", params, context);
        httpClient.newCall(request).enqueue(new HeartBeatCallback(ApiClient.this, callback));
    }

    @Override
    public void postForReturn(HashMap<String, String> params, String api, ResultCallback<SimpleReturn> callback) {
        // The dialog is shown before the call is enqueued so that it covers the whole request.
        // PostReturnCallback dismisses it on both the success path and the failure path.
        showLoading(context, context.getString(R.string.waiting));

        httpClient = new OkHttpClient();

        Request request = buildRequest(api, params, context);
        httpClient.newCall(request).enqueue(new PostReturnCallback(ApiClient.this, callback));
    }

    @Override
    public void postUrl(HashMap<String, String> params, String api, ResultCallback<String> callback) {
        httpClient = new OkHttpClient();

        Request request = buildRequest(api, params, context);
        httpClient.newCall(request).enqueue(new PostStringCallback(ApiClient.this, callback));
    }

    public static void dismissLoading() {
        dismissProgressDialog();
    }

    /**
     * Any exception from dismiss is swallowed, and the field is cleared in finally. This means the
     * next showLoading always builds a new dialog, even if dismissing the old one failed.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            } finally {
                progressDialog = null;
            }
        }
    }

    /**
     * An empty or null message shows nothing. If a dialog already exists it is shown again with
     * its original message and context, and the new message is ignored until dismissProgressDialog
     * clears the field.
     */
    public static void showLoading(Context context, String loadingMessage) {
        if (!TextUtils.isEmpty(loadingMessage)) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setMessage(loadingMessage);
            }
            try {
                progressDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * This static entry point lets the callback classes run the private handleReturnCode on their
     * own client.
     */
    public static void checkReturnCode(ApiClient apiClient, String str) {
        apiClient.handleReturnCode(str);
    }

    // return_code 999 while logged in: clear the user and go back to the welcome screen
    private void handleReturnCode(String str) {
        Log.e("postUrl", "Request data = " + str);
        try {
            // A body that is not JSON, or that has no integer return_code, throws JSONException.
            // The exception is only printed, and the calling callback still goes on to onSuccess.
            JSONObject jsonObject = new JSONObject(str);
            int code = jsonObject.getInt("return_code");
            if (code == 999 && YMApplication.getInstance().getUserInfo() != null) {
                // The user is cleared before the welcome screen starts, so later 999 replies no
                // longer meet the logged-in condition and the screen is opened only once per
                // logout.
                YMApplication.getInstance().setUserInfo((UserInfo) null);
                context.startActivity(new Intent(context, WelcomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
