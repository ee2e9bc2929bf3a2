/*
 * Runnable for the team post screen that calls sendVideoRequest with videoPath. The path is read
 * from the activity when the task runs, not when it is built.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;

/**
 * Uploads the video file itself, passing true where the thumbnail upload passes false.
 */
public class PostPubVideoUploadRunnable implements Runnable {

    public final TeamPostPubActivity activity;

    public PostPubVideoUploadRunnable(TeamPostPubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TeamPostPubActivity.sendVideoRequest(activity, activity.videoPath, true);
    }
}
