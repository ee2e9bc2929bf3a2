/*
 * Receives the send-verification-code result for the login screen and posts the handling to the UI
 * thread: LoginFailureTask with the message on failure, and LoginSimpleReturnTask with the parsed
 * SimpleReturn on success.
 */
package app.auth.callback;

import com.dravodor.mobile.activity.auth.LoginActivity;
import com.dravodor.mobile.bean.SimpleReturn;

import app.api.ResultCallback;

/**
 * 得到发送验证码请求的结果
 */
public class LoginSimpleCallback implements ResultCallback<SimpleReturn> {
    public final LoginActivity activity;

    public LoginSimpleCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new LoginFailureTask(this, message));
    }

    @Override
    public void onSuccess(SimpleReturn result) {
        activity.runOnUiThread(new LoginSimpleReturnTask(this, result));
    }
}
