package app.team;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;

import app.api.ResultCallback;

/**
 * Carries the file path and index through the token request so the upload step can use them.
 */
public class PostPubUploadRequestCallback implements ResultCallback<String> {

    public final TeamPostPubActivity activity;
    public final String path;
    public final int index;

    public PostPubUploadRequestCallback(TeamPostPubActivity activity, String path, int index) {
        this.activity = activity;
        this.path = path;
        this.index = index;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new PostPubUploadErrorRunnable(this, errorMessage));
    }

    @Override
    public void onSuccess(String token) {
        activity.runOnUiThread(new PostPubUploadRunnable(this, token));
    }
}
