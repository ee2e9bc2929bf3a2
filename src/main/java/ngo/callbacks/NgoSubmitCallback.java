/*
 * Sends the submission request's outcome to the UI thread. A reply goes to NgoSubmitResponse and a
 * failure goes to NgoSubmitFinishTask, and both of them dismiss the activity's loading indicator.
 */
package ngo.callbacks;

import com.dravodor.mobile.activity.service.ngo.NgoIndexActivity;

import app.api.ResultCallback;

public class NgoSubmitCallback implements ResultCallback<String> {

    public final NgoIndexActivity activity;

    public NgoSubmitCallback(NgoIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        this.activity.runOnUiThread(new NgoSubmitResponse(this, result));
    }

    @Override
    public void onFailure(String code, String message) {
        this.activity.runOnUiThread(new NgoSubmitFinishTask(this, message));
    }

}
