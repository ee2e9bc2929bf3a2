/*
 * Hands the outcome of an apply request to the activity's UI thread by wrapping a failure in
 * ApplyFailure and a success in ApplyResponse.
 */
package app.breeder.callback;

import com.dravodor.mobile.activity.breeder.BreederApplyActivity;

import app.api.ResultCallback;

public class ApplyCallback implements ResultCallback<String> {

    public final BreederApplyActivity activity;

    public ApplyCallback(BreederApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        // The failure code is dropped, so only the message reaches the toast.
        activity.runOnUiThread(new ApplyFailure(this, message));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new ApplyResponse(this, response));
    }
}
