/*
 * Receives the result of saving a note and moves handling to the UI thread. A failure closes the
 * progress dialog with a toast, and a success response goes to NoteSaveResponseTask.
 */
package app.note;

import com.dravodor.mobile.activity.note.NoteCreateActivity;

import app.api.ResultCallback;

public class NoteCreateCallback implements ResultCallback<String> {

    public final NoteCreateActivity activity;

    public NoteCreateCallback(NoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String responseCode, String responseContent) {
        activity.runOnUiThread(new DismissAndToastTask(this, responseContent));
    }

    @Override
    public void onSuccess(String s) {
        activity.runOnUiThread(new NoteSaveResponseTask(this, s));
    }
}
