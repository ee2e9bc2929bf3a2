package app.forum2;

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
        // this fails if the fragment is no longer attached to an activity.
        fragment.getActivity().runOnUiThread(new PostListErrorTask(this, errorMessage));
    }

    @Override
    public void onSuccess(String json) {
        fragment.getActivity().runOnUiThread(new PostListSuccessTask(this, json));
    }
}
