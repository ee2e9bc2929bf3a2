package app.team;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;

import app.api.ResultCallback;

/**
 * One instance per upload. isVideo selects whether the result fills the video URL or the thumbnail
 * URL.
 */
public class TeamPostPubCallback implements ResultCallback<String> {
    public final TeamPostPubActivity activity;
    public final boolean isVideo;
    public final String url;

    public TeamPostPubCallback(TeamPostPubActivity activity, String url, boolean isVideo) {
        this.activity = activity;
        this.url = url;
        this.isVideo = isVideo;
    }

    @Override
    public void onFailure(String httpCode, String message) {
        this.activity.runOnUiThread(new TeamPostPubErrorTask(this, message));
    }

    @Override
    public void onSuccess(String token) {
        // The upload token is handed to the upload task, which uses it as the token field.
        this.activity.runOnUiThread(new TeamVideoUploadTask(this, token));
    }
}
