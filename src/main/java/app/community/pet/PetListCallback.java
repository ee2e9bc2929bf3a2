/*
 * Moves success and failure handling onto the UI thread by posting runnables through the
 * fragment's context, which must be an Activity for the cast to work.
 */
package app.community.pet;

import android.app.Activity;

import app.api.ResultCallback;

public class PetListCallback implements ResultCallback<String> {

    public final CommunityPetFragment fragment;

    public PetListCallback(CommunityPetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        ((Activity) fragment.context).runOnUiThread(new PetListErrorRunnable(this, message));
    }

    @Override
    public void onSuccess(String data) {
        ((Activity) fragment.context).runOnUiThread(new PetListSuccessRunnable(this, data));
    }
}
