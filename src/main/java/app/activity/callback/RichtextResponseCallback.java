/*
 * Receives the rich-text list response and posts its handling to the UI thread:
 * RichtextListRunnable for success JSON and RichtextFailRunnable for the failure message.
 */
package app.activity.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

public class RichtextResponseCallback implements ResultCallback<String> {

    /**
     * Package-visible so the two runnables can read the activity.
     */
    final NodeRichtextActivity activity;

    public RichtextResponseCallback(NodeRichtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new RichtextListRunnable(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new RichtextFailRunnable(this, message));
    }
}
