/*
 * Receives the send-verification-code result for the bind screen and posts the handling to the UI
 * thread: BindFailureTask with the message on failure, and BindSimpleReturnTask with the parsed
 * SimpleReturn on success.
 */
package app.auth.callback;

import com.dravodor.mobile.activity.auth.LoginBindActivity;
import com.dravodor.mobile.bean.SimpleReturn;

import app.api.ResultCallback;

/**
 * 得到发送验证码请求的结果
 */
public class BindSimpleCallback implements ResultCallback<SimpleReturn> {
    public final LoginBindActivity activity;

    public BindSimpleCallback(LoginBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new BindFailureTask(this, message));
    }

    @Override
    public void onSuccess(SimpleReturn result) {
        activity.runOnUiThread(new BindSimpleReturnTask(this, result));
    }
}
