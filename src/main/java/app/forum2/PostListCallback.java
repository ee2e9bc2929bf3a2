package app.forum2;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * 帖子列表
 */
public class PostListCallback implements ResultCallback<String> {

    public final ForumFragment fragment;

    public PostListCallback(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        // Results may arrive off the main thread, so the view updates are posted to the UI thread;
        // nothing is posted if the fragment is no longer attached to an activity.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new PostListErrorTask(this, errorMessage));
    }

    @Override
    public void onSuccess(String json) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new PostListSuccessTask(this, json));
    }
}
