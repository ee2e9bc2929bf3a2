/*
 * Receives the note list request result and posts it to the index screen's UI thread.
 * NoteListSuccessTask parses the reply, while NoteListFailureTask gets only the error description.
 */
package breeder.note.handler;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.breeder.note.BreederNoteIndexActivity;

public class NoteListCallback implements ResultCallback<String> {
    public final BreederNoteIndexActivity activity;

    public NoteListCallback(BreederNoteIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message, String errorDescription){
        activity.runOnUiThread(new NoteListFailureTask(this, errorDescription));
    }

    @Override
    public void onSuccess(String content){
        activity.runOnUiThread(new NoteListSuccessTask(this, content));
    }
}
