/*
 * Receives the Lanradex pet-list result and moves it to the list activity's UI thread. A failure
 * runs PetListLoadErrorTask with the message, and a success runs PetListLoadSuccessTask with the
 * raw response. The code argument is unused.
 */
package app.lanradex.listeners;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.LanradexListActivity;

public class PetListResponseCallback implements ResultCallback<String> {
    public final LanradexListActivity activity;

    public PetListResponseCallback(LanradexListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String errorMsg) {
        activity.runOnUiThread(new PetListLoadErrorTask(this, errorMsg));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new PetListLoadSuccessTask(this, response));
    }
}
