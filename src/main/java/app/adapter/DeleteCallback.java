/*
 * Receives the result of a note deletion request for one position of a NoteAdapter and moves it to
 * the UI thread. On success the raw response goes to DeleteResultRunnable, and on failure the
 * error text goes to DeleteErrorRunnable.
 */
package app.adapter;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * 删除笔记
 */
public class DeleteCallback implements ResultCallback<String> {
    public final NoteAdapter owner;
    public final int position;

    public DeleteCallback(NoteAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * The adapter's context is cast to Activity to reach runOnUiThread, so that context must be an
     * Activity or a ClassCastException is thrown.
     */
    @Override
    public void onSuccess(String response) {
        ((Activity) NoteAdapter.getContext(owner)).runOnUiThread(new DeleteResultRunnable(this, response));
    }

    /**
     * Failures show their message to the user; the note stays.
     */
    @Override
    public void onFailure(String errorCode, String errorInfo) {
        ((Activity) NoteAdapter.getContext(owner)).runOnUiThread(new DeleteErrorRunnable(this, errorInfo));
    }
}
