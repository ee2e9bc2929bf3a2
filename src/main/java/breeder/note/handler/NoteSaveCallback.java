/*
 * Receives the note save request result and posts it to the create screen's UI thread. The reply
 * goes to NoteSaveSuccessTask and the error description goes to NoteSaveFailureTask.
 */
package breeder.note.handler;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;

public class NoteSaveCallback implements ResultCallback<String> {
    public final BreederNoteCreateActivity activity;

    public NoteSaveCallback(BreederNoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message, String errorDescription){
        activity.runOnUiThread(new NoteSaveFailureTask(this, errorDescription));
    }

    @Override
    public void onSuccess(String content){
        activity.runOnUiThread(new NoteSaveSuccessTask(this, content));
    }
}
