/*
 * Bridges the network result back to the forum fragment's UI thread: a failure posts a
 * ForumErrorRunnable with the message, and a success posts a ForumTopicListUpdater with the raw
 * response.
 */
package app.home;

import android.app.Activity;

import app.api.ResultCallback;

public class ForumCallback implements ResultCallback<String> {
    public final ForumTopicFragment fragment;

    public ForumCallback(ForumTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        ((Activity) fragment.activity).runOnUiThread(new ForumErrorRunnable(this, errMsg));
    }

    @Override
    public void onSuccess(String res) {
        ((Activity) fragment.activity).runOnUiThread(new ForumTopicListUpdater(this, res));
    }
}
