package d.o.a.e.collect;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Receives the result of a forum collection request and moves its handling to the UI thread
 * through the fragment's activity, because the tasks touch views and the adapter.
 */
public class ForumRequestCallback implements ResultCallback<String> {

    public final ForumCollectFragment fragment;

    public ForumRequestCallback(ForumCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        ((Activity) fragment.context).runOnUiThread(new ForumPostLoadTask(this, response));
    }

    /**
     * errCode is not used, and only the message reaches ForumErrorTask.
     */
    @Override
    public void onFailure(String errCode, String message) {
        ((Activity) fragment.context).runOnUiThread(new ForumErrorTask(this, message));
    }
}
