/*
 * Receives the breeder pet-list result, which may arrive off the UI thread, and posts a task to
 * the activity's UI thread. A failure goes to BreederPetListLoadErrorTask with its message; a
 * success goes to BreederPetListLoadSuccessTask with the raw response.
 */
package app.lanradex.breeder.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetListActivity;

public class BreederPetListResponseCallback implements ResultCallback<String> {
    public final BreederPetListActivity activity;

    public BreederPetListResponseCallback(BreederPetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String errorMsg) {
        // The code argument is dropped, and only errorMsg reaches the user.
        activity.runOnUiThread(new BreederPetListLoadErrorTask(this, errorMsg));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new BreederPetListLoadSuccessTask(this, response));
    }
}
