/*
 * Reacts to the video preview's buttons. Delete sets mediaMode to 0 before calling
 * refreshMediaVisibility, so the refresh sees the reset mode; play opens localVideoPath in
 * Navigator's video player.
 */
package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryPublishActivity;
import com.dravodor.mobile.view.video.VideoPublishView;

import app.util.Navigator;

public class VideoPublishListener implements VideoPublishView.VideoPublishCallback {

    public final PetDiaryPublishActivity activity;

    public VideoPublishListener(PetDiaryPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete() {
        activity.mediaMode = 0;
        PetDiaryPublishActivity.refreshMediaVisibility(activity);
    }

    @Override
    public void onPlay() {
        Navigator.openVideoPlayer(activity.context, activity.localVideoPath);
    }
}
