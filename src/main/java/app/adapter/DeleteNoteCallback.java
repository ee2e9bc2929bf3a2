package app.adapter;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * A callback for handling result of deleting note.
 *
 */

public class DeleteNoteCallback implements ResultCallback<String> {

    public final NoteDetailAdapter owner;

    public final int nid;

    public DeleteNoteCallback(NoteDetailAdapter owner, int nid) {
        this.owner = owner;
        this.nid = nid;
    }

    /**
     * Delete results may arrive off the main thread, so the list update is posted to the UI
     * thread. The owner's context must be an Activity, or the cast throws.
     */
    @Override
    public void onSuccess(final String result) {
        ((Activity) NoteDetailAdapter.getContext(owner)).runOnUiThread(new NoteDeleteTask(this, result));
    }

    /**
     * Failures show their message; the note stays in the list.
     */
    @Override
    public void onFailure(String code, String msg) {
        ((Activity) NoteDetailAdapter.getContext(owner)).runOnUiThread(new NoteDeleteErrorTask(this, msg));
    }

}
