/*
 * Receives a petbuy list request result and posts it to the UI thread, FensavelPetbuyLoadTask for
 * response bodies and FensavelPetbuyErrorTask for failures; each stops the list's pull-to-refresh
 * spinner.
 */
package app.fensavel.callback;

import com.dravodor.mobile.activity.fensavel.FensavelPetbuyListActivity;

import app.api.ResultCallback;

/**
 * Callback to load the petbuy items.
 */
public class FensavelPetbuyCallback implements ResultCallback<String> {

    public final FensavelPetbuyListActivity activity;

    public FensavelPetbuyCallback(final FensavelPetbuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.runOnUiThread(new FensavelPetbuyErrorTask(this, msg));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new FensavelPetbuyLoadTask(this, result));
    }

}
