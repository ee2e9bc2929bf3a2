/*
 * Receives the petbuy profile request result and posts it to the UI thread,
 * FensavelPetbuyProfileLoadTask for the response body and FensavelPetbuyProfileErrorTask for
 * failures; both end the profile's pull-to-refresh.
 */
package app.fensavel.callback;

import com.dravodor.mobile.activity.fensavel.FensavelPetbuyProfileActivity;

import app.api.ResultCallback;

/**
 * Callback to handle load the data of a petbuy.
 */
public class FensavelPetbuyProfileCallback implements ResultCallback<String> {

    public final FensavelPetbuyProfileActivity activity;

    public FensavelPetbuyProfileCallback(final FensavelPetbuyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new FensavelPetbuyProfileErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new FensavelPetbuyProfileLoadTask(this, result));
    }

}
