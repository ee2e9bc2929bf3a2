/*
 * Moves the list request's result onto the UI thread. A reply goes to NgoListResponse and a
 * failure message goes to NgoListErrorNotice, and each holds this callback to reach
 * NgoIndexActivity.
 */
package ngo.callbacks;

import com.dravodor.mobile.activity.service.ngo.NgoIndexActivity;

import app.api.ResultCallback;

public class NgoListCallback implements ResultCallback<String> {

    public final NgoIndexActivity activity;

    public NgoListCallback(NgoIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        this.activity.runOnUiThread(new NgoListErrorNotice(this, message));
    }

    @Override
    public void onSuccess(String result) {
        this.activity.runOnUiThread((new NgoListResponse(this, result)));
    }
}
