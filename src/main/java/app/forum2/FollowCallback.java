package app.forum2;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Hands the follow-list result to the UI thread. Both outcomes reuse the more-posts tasks that the
 * index list also uses.
 */
public class FollowCallback implements ResultCallback<String> {
    public final ForumFragment fragment;

    public FollowCallback(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(new MorePostsErrorTask(this, errorMsg));
    }

    @Override
    public void onSuccess(String response) {
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(new MorePostsSuccessTask(this, response));
    }
}
