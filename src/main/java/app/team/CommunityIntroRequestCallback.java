/*
 * Sends a successful intro response to CommunityIntroParseRunnable on the UI thread.
 */
package app.team;

import com.dravodor.mobile.activity.team.CommunityIntroActivity;

import app.api.ResultCallback;

public class CommunityIntroRequestCallback implements ResultCallback<String> {

    public final CommunityIntroActivity activity;

    public CommunityIntroRequestCallback(CommunityIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new CommunityIntroParseRunnable(this, result));
    }

    /**
     * A failure is ignored here, with no toast and no retry, so the intro stays unfilled.
     */
    @Override
    public void onFailure(String errorCode, String errorMessage) {

    }
}
