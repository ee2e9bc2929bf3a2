/*
 * Bridges the network result back to the detail fragment's UI thread: a failure posts a
 * PetLevelErrorRunnable with the message, and a success posts a PetLevelUpdater with the raw
 * response.
 */
package app.home;

import android.app.Activity;

import app.api.ResultCallback;

public class PetLevelCallback implements ResultCallback<String> {
    public final PetLevelFragment fragment;

    public PetLevelCallback(PetLevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        ((Activity) fragment.activity).runOnUiThread(new PetLevelErrorRunnable(this, errMsg));
    }

    @Override
    public void onSuccess(String res) {
        ((Activity) fragment.activity).runOnUiThread(new PetLevelUpdater(this, res));
    }
}
