/*
 * Receives the user's adoption health-check status for the send square and posts it to the UI
 * thread, where ExamCheckSuccessTask picks the next screen and ExamCheckFailTask shows the error.
 */
package app.adopt.sender.callback;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendSquareActivity;

import app.api.ResultCallback;

/**
 * 领养健检
 */
public class ExamCheckCallback implements ResultCallback<String> {

    /**
     * The square screen that started the check; either task clears its loading indicator.
     */
    public final AdoptSendSquareActivity activity;

    public ExamCheckCallback(AdoptSendSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String tag, String msg) {
        activity.runOnUiThread(new ExamCheckFailTask(this, msg));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ExamCheckSuccessTask(this, result));
    }

}
