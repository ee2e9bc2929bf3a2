/*
 * Receives pet-list request results from loadPets and posts them to the UI thread through the
 * fragment's context, which must be an Activity. A failure runs PetBuyErrorTask with the second
 * argument; a success runs PetListRunnable.
 */
package app.adopt.ui;

import android.app.Activity;

import app.api.ResultCallback;

public class PetBuyCallback implements ResultCallback<String> {
    public final PetBuyIndexFragment fragment;

    public PetBuyCallback(PetBuyIndexFragment petBuyIndexFragment) {
        this.fragment = petBuyIndexFragment;
    }

    @Override
    public void onFailure(String str, String str2) {
        ((Activity) this.fragment.context).runOnUiThread(new PetBuyErrorTask(this, str2));
    }

    @Override
    public void onSuccess(String str) {
        ((Activity) this.fragment.context).runOnUiThread(new PetListRunnable(this, str));
    }
}
