/*
 * Runnable for the team post screen. It passes videoThumbPath, read when the task runs, and false
 * to the activity's static sendVideoRequest.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;

/**
 * Uploads the video thumbnail, passing false as the flag that PostPubVideoUploadRunnable sets to true.
 */
public class PostPubThumbUploadRunnable implements Runnable {

    public final TeamPostPubActivity activity;

    public PostPubThumbUploadRunnable(TeamPostPubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TeamPostPubActivity.sendVideoRequest(activity, activity.videoThumbPath, false);
    }
}
