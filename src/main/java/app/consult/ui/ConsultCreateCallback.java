/*
 * Handles the result of submitting a new consult. Either outcome may arrive off the UI thread, so
 * each is wrapped in a Runnable and posted with runOnUiThread.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultCreateActivity;
import com.dravodor.mobile.bean.SimpleReturn;

import app.api.ResultCallback;

/**
 * 结果回调
 */
public class ConsultCreateCallback implements ResultCallback<SimpleReturn> {
    /**
     * 当前Activity
     */
    public final ConsultCreateActivity activity;

    public ConsultCreateCallback(ConsultCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, final String message) {
        // Only the message reaches the toast; the failure code is not used.
        activity.runOnUiThread(new ConsultCreateErrorToast(this, message));
    }

    @Override
    public void onSuccess(final SimpleReturn result) {
        activity.runOnUiThread(new ConsultCreateSubmitResult(this, result));
    }
}
