/*
 * Receives the richtext request result and wraps the JSON or the error message in a task that the
 * activity runs on its UI thread, where views can be changed.
 */
package app.activity.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

/**
 * Handles the single richtext request and posts both outcomes to the UI thread.
 */
public class RichtextUpdateCallback implements ResultCallback<String> {

    final NodeRichtextActivity activity;

    public RichtextUpdateCallback(NodeRichtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new RichtextInfoRunnable(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        // Only the message goes to the error task; the code is not passed on.
        activity.runOnUiThread(new RichtextErrorRunnable(this, message));
    }
}
