package app.forum2;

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
        fragment.getActivity().runOnUiThread(new MorePostsErrorTask(this, errorMsg));
    }

    @Override
    public void onSuccess(String response) {
        fragment.getActivity().runOnUiThread(new MorePostsSuccessTask(this, response));
    }
}
