/*
 * Holds the path and kind of one file upload for TeamPostPubActivity. On success it posts
 * TeamVideoUploadTask to the UI thread with the returned token, and that task uploads filePath. On
 * failure it posts TeamPostPubErrorTask.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;

import app.api.ResultCallback;

public class TeamPostPubCallback implements ResultCallback<String> {
    public final TeamPostPubActivity activity;
    /**
     * True for the video, false for its thumbnail. It picks the storage folder and decides which
     * activity URL field is filled.
     */
    public final boolean isVideo;
    public final String filePath;

    public TeamPostPubCallback(TeamPostPubActivity activity, String filePath, boolean isVideo) {
        this.activity = activity;
        this.filePath = filePath;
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
