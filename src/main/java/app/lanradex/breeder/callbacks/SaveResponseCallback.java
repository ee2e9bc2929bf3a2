/*
 * Receives the health screen's save result and hands it to the UI thread. A failure goes to
 * SaveErrorTask and a success goes to SaveSuccessTask with the raw response. Both tasks end by
 * hiding the loading indicator.
 */
package app.lanradex.breeder.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetHealthActivity;

public class SaveResponseCallback implements ResultCallback<String> {
    public final BreederPetHealthActivity activity;

    public SaveResponseCallback(BreederPetHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String errorMsg) {
        activity.runOnUiThread(new SaveErrorTask(this, errorMsg));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new SaveSuccessTask(this, response));
    }
}
