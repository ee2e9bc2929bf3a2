/*
 * Receives the reply submission result and posts it to the UI thread. Failures show the message
 * through ConsultReplyErrorToast; success goes to ConsultReplySubmitResult for the return-code
 * check.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultReplyActivity;
import com.dravodor.mobile.bean.SimpleReturn;

import app.api.ResultCallback;

/**
 * 结果回调
 */
public class ConsultReplyCallback implements ResultCallback<SimpleReturn> {
    /**
     * 当前Activity
     */
    public final ConsultReplyActivity activity;

    public ConsultReplyCallback(ConsultReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, final String message) {
        // Only the message is used; the code is dropped.
        activity.runOnUiThread(new ConsultReplyErrorToast(this, message));
    }

    @Override
    public void onSuccess(final SimpleReturn result) {
        activity.runOnUiThread(new ConsultReplySubmitResult(this, result));
    }
}
