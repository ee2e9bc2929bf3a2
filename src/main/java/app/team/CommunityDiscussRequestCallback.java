/*
 * Bridges the post-list request to the UI thread: a failure goes to CommunityDiscussErrorRunnable
 * and a raw JSON response to CommunityDiscussLoadRunnable, and both end by stopping the
 * pull-to-refresh indicator.
 */
package app.team;

import com.dravodor.mobile.activity.team.CommunityDiscussActivity;

import app.api.ResultCallback;

public class CommunityDiscussRequestCallback implements ResultCallback<String> {

    public final CommunityDiscussActivity activity;

    public CommunityDiscussRequestCallback(CommunityDiscussActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new CommunityDiscussErrorRunnable(this, errorMessage));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new CommunityDiscussLoadRunnable(this, result));
    }
}
