package app.adapter;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * A callback for handling result of deleting petbuy note.
 */

public class DeleteFeedbackCallback implements ResultCallback<String> {

    public final NoteFeedbackAdapter owner;

    public final int position;

    public DeleteFeedbackCallback(NoteFeedbackAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * Posts the row removal to the UI thread. This requires the adapter's context to be an
     * Activity, or the cast throws ClassCastException.
     */
    @Override
    public void onSuccess(final String result) {
        ((Activity) NoteFeedbackAdapter.getContext(owner)).runOnUiThread(new PetbuyNoteDeleteTask(this, result));
    }

    /**
     * Failed deletes show their message and the row is kept.
     */
    @Override
    public void onFailure(final String code, final String msg) {
        ((Activity) NoteFeedbackAdapter.getContext(owner)).runOnUiThread(new PetbuyNoteDeleteErrorTask(this, msg));
    }

}
