/*
 * Handles the video publish view's actions for the post screen. Deleting resets mediaType to 0 and
 * recomputes media visibility; playing opens the video player on the activity's videoPath.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;
import com.dravodor.mobile.view.video.VideoPublishView;

import app.util.Navigator;

public class TeamPostPubVideoListener implements VideoPublishView.VideoPublishCallback {
    public final TeamPostPubActivity activity;

    public TeamPostPubVideoListener(TeamPostPubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete() {
        this.activity.mediaType = 0;
        TeamPostPubActivity.updateMediaVisibility(this.activity);
    }

    @Override
    public void onPlay() {
        Navigator.openVideoPlayer(this.activity.context, this.activity.videoPath);
    }
}
