/*
 * Handles the delete and play actions of the note's video publish view. Delete sets mediaMode to 0
 * and refreshes media visibility. Play opens the video player on the local recording if there is
 * one, otherwise on the uploaded video.
 */
package app.note;

import com.dravodor.mobile.activity.note.NoteCreateActivity;
import com.dravodor.mobile.view.video.VideoPublishView;

import app.util.ImageUrls;
import app.util.Navigator;
import app.util.StringUtil;

public class NoteVideoPublishListener implements VideoPublishView.VideoPublishCallback {
    public final NoteCreateActivity activity;

    public NoteVideoPublishListener(NoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete() {
        // The mode must be reset before the visibility update, which reads it.
        activity.mediaMode = 0;
        NoteCreateActivity.accessUpdateMediaVisibility(activity);
    }

    @Override
    public void onPlay() {
        // The local recording wins over the uploaded video. If both are empty, play does nothing.
        if (!StringUtil.isEmpty(activity.recordedVideoUrl)) {
            Navigator.openVideoPlayer(activity.context, activity.recordedVideoUrl);
        } else if (!StringUtil.isEmpty(activity.videoUrl)) {
            // The uploaded value is a storage key, so it is passed through ImageUrls.plainImageUrl
            // before playback.
            Navigator.openVideoPlayer(activity.context, ImageUrls.plainImageUrl(activity.videoUrl));
        }
    }
}
