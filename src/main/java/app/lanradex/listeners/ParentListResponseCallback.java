/*
 * Posts the parent-list request outcome to the parent list's UI thread. A failure runs
 * ParentListLoadErrorTask with the message, and a success runs ParentListLoadSuccessTask with the
 * raw response. The failure code is dropped.
 */
package app.lanradex.listeners;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.LanradexParentListActivity;

public class ParentListResponseCallback implements ResultCallback<String> {
    public final LanradexParentListActivity activity;

    public ParentListResponseCallback(LanradexParentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String errorMsg) {
        activity.runOnUiThread(new ParentListLoadErrorTask(this, errorMsg));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new ParentListLoadSuccessTask(this, response));
    }
}
