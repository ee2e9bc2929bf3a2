/*
 * Network callback for the community choose screen; both outcomes are handed to runnables through
 * runOnUiThread, because the toasts and view updates they make belong on the UI thread.
 */
package app.team;

import com.dravodor.mobile.activity.team.CommunityChooseActivity;

import app.api.ResultCallback;

public class CommunityChooseRequestCallback implements ResultCallback<String> {

    public final CommunityChooseActivity activity;

    public CommunityChooseRequestCallback(CommunityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new CommunityChooseErrorRunnable(this, errorMessage));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new CommunityChooseResultRunnable(this, result));
    }
}
