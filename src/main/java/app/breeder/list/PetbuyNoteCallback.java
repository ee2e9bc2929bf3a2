package app.breeder.list;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Forwards request results onto the UI thread; fragment.context must be an Activity or the cast
 * fails.
 */
public class PetbuyNoteCallback implements ResultCallback<String> {

    public final PetbuyFragment fragment;

    public PetbuyNoteCallback(PetbuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        ((Activity) fragment.context).runOnUiThread(new PetbuyNoteResponseTask(this, response));
    }

    @Override
    public void onFailure(String errCode, String message) {
        ((Activity) fragment.context).runOnUiThread(new PetbuyNoteErrorTask(this, message));
    }
}
