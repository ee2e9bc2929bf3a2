/*
 * Routes a foster list page response to the main thread: FosterListTask appends it on success, and
 * FosterListErrorTask gets the failure message while the code is dropped.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterIndexActivity;

public class FosterListCallback implements ResultCallback<String> {
    public final FosterIndexActivity activity;

    public FosterListCallback(FosterIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new FosterListTask(this, result));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new FosterListErrorTask(this, message));
    }

}
