/*
 * Click handler for the player screen that passes each click straight to
 * VideoPlayerActivity.triggerDownload for its activity.
 */
package video.listeners;

import android.view.View;

import com.dravodor.mobile.activity.video.VideoPlayerActivity;

public class VideoPlayerClickListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    public VideoPlayerClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoPlayerActivity.triggerDownload(activity);
    }

}
