/*
 * Answers the video source dialog on the detail screen by calling PetPubDetailActivity.doPickVideo
 * with the held activity. Gallery maps to ACTION_VIDEO_LEGACY and camera maps to
 * ACTION_CAMERA_LEGACY.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

import app.ui.dialog.VideoChooseDialog;

public class DetailDialogListener implements VideoChooseDialog.VideoChooseListener {

    public final PetPubDetailActivity activity;

    public DetailDialogListener(PetPubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGallery() {
        PetPubDetailActivity.doPickVideo(this.activity, PetPubDetailActivity.ACTION_VIDEO_LEGACY);
    }

    @Override
    public void onCamera() {
        PetPubDetailActivity.doPickVideo(this.activity, PetPubDetailActivity.ACTION_CAMERA_LEGACY);
    }
}
