package app.forum2;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Hands the follow-list result to the UI thread, where the follow tasks append the posts or
 * show the error. Only this callback uses those tasks.
 */
public class FollowCallback implements ResultCallback<String> {
    public final ForumFragment fragment;

    public FollowCallback(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(new FollowErrorTask(this, errorMsg));
    }

    @Override
    public void onSuccess(String response) {
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(new FollowSuccessTask(this, response));
    }
}
