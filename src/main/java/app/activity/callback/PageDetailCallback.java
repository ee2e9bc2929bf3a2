/*
 * Moves a page detail request's result onto the UI thread, handing success JSON to
 * DetailListRunnable and the failure message to PageDetailErrorRunnable.
 */
package app.activity.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.common.PageDetailActivity;

public class PageDetailCallback implements ResultCallback<String> {

    /**
     * Package-visible so those runnables can reach the activity.
     */
    final PageDetailActivity activity;

    public PageDetailCallback(PageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new DetailListRunnable(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PageDetailErrorRunnable(this, message));
    }
}
