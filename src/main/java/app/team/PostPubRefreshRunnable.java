package app.team;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;

/**
 * Uploads the video thumbnail, passing false as the flag that the reload runnable sets to true.
 */
public class PostPubRefreshRunnable implements Runnable {

    public final TeamPostPubActivity activity;

    public PostPubRefreshRunnable(TeamPostPubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TeamPostPubActivity.sendVideoRequest(activity, activity.videoThumbPath, false);
    }
}
