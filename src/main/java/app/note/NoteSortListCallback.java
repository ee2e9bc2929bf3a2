package app.note;

import com.dravodor.mobile.activity.note.NoteSortListActivity;

import app.api.ResultCallback;
import app.util.UiUtil;

/**
 * Callback for the note list request; a success is parsed on the UI thread.
 */
public class NoteSortListCallback implements ResultCallback<String> {

    public final NoteSortListActivity activity;

    public NoteSortListCallback(NoteSortListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String responseCode, String responseContent) {
        // This path touches the UI directly, so it assumes onFailure is delivered on the UI
        // thread.
        UiUtil.showToast(activity.context, responseContent);
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(String s) {
        activity.runOnUiThread(new ParseNoteListTask(this, s));
    }
}
