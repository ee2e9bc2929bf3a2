/*
 * Receives the result of loading the sorted note list and moves handling to the UI thread.
 * ParseNoteListTask parses a success, and NoteSortListErrorTask gets the failure content.
 */
package app.note;

import com.dravodor.mobile.activity.note.NoteSortListActivity;

import app.api.ResultCallback;

public class NoteSortListCallback implements ResultCallback<String> {

    public final NoteSortListActivity activity;

    public NoteSortListCallback(NoteSortListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String responseCode, String responseContent) {
        activity.runOnUiThread(new NoteSortListErrorTask(this, responseContent));
    }

    @Override
    public void onSuccess(String s) {
        activity.runOnUiThread(new ParseNoteListTask(this, s));
    }
}
