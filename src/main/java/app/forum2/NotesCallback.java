/*
 * Posts the notes answer to the UI thread: success to NotesParser, failure to NotesErrorRunnable.
 * It reaches the UI thread by casting the fragment's context to Activity, so that context must be
 * an Activity.
 */
package app.forum2;

import android.app.Activity;

import app.api.ResultCallback;

public class NotesCallback implements ResultCallback<String> {
    public final NoteHomeFragment fragment;

    public NotesCallback(NoteHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        ((Activity) fragment.context).runOnUiThread(new NotesErrorRunnable(this, errorMsg));
    }

    @Override
    public void onSuccess(String response) {
        ((Activity) fragment.context).runOnUiThread(new NotesParser(this, response));
    }
}
