/*
 * Handles the buttons of the video preview on the note create screen. Delete sets mediaMode to 0
 * and refreshes which media views are shown, and play opens the video player.
 */
package breeder.note.handler;

import app.util.ImageUrls;
import app.util.Navigator;
import app.util.StringUtil;

import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;
import com.dravodor.mobile.view.video.VideoPublishView;

public class VideoPublishListener implements VideoPublishView.VideoPublishCallback {
    public final BreederNoteCreateActivity activity;

    public VideoPublishListener(BreederNoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete() {
        activity.mediaMode = 0;
        BreederNoteCreateActivity.refreshMediaVisibility(activity);
    }

    @Override
    public void onPlay() {
        // Prefer the local video, else the uploaded one
        if (!StringUtil.isEmpty(activity.videoUrl)) {
            // Reached only with a non-empty local videoUrl. Otherwise the uploaded key is turned
            // into a full URL with ImageUrls.plainImageUrl, and when both are empty nothing opens.
            Navigator.openVideoPlayer(activity.context, activity.videoUrl);
        } else if (!StringUtil.isEmpty(activity.uploadedVideoUrl)) {
            Navigator.openVideoPlayer(activity.context, ImageUrls.plainImageUrl(activity.uploadedVideoUrl));
        }
    }
}
