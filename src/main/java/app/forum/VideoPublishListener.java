/*
 * Handles the attached-video view on the publish screen: delete sets mediaType to 0 and refreshes
 * which media views show, play opens the video player on activity.videoUrl.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;
import com.dravodor.mobile.view.video.VideoPublishView;

import app.util.Navigator;

public class VideoPublishListener implements VideoPublishView.VideoPublishCallback {
    public final ForumPublishActivity activity;

    public VideoPublishListener(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete() {
        activity.mediaType = 0;
        ForumPublishActivity.refreshMediaVisibility(activity);
    }

    @Override
    public void onPlay() {
        Navigator.openVideoPlayer(activity.context, activity.videoUrl);
    }
}
