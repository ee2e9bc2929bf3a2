/*
 * Receives the detail request result and moves it onto the UI thread. A failure goes to
 * DetailErrorTask with the message, and a success goes to DetailSuccessTask.
 */
package app.fensavel.callback;

import com.dravodor.mobile.activity.fensavel.FensavelDetailActivity;

import app.api.ResultCallback;

public class DetailResponseCallback implements ResultCallback<String> {

    public final FensavelDetailActivity activity;


    public DetailResponseCallback(FensavelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String statusCode, String errorMessage) {
        // statusCode is dropped here.
        activity.runOnUiThread(new DetailErrorTask(DetailResponseCallback.this, errorMessage));
    }

    @Override
    public void onSuccess(String responseString) {
        activity.runOnUiThread(new DetailSuccessTask(DetailResponseCallback.this, responseString));
    }

}
