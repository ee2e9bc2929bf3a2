/*
 * Turns the video chooser's two choices into a media pick on the publishing activity: gallery
 * calls startMediaChoice with VIDEO_ALBUM_TYPE, and camera calls it with VIDEO_CAMERA_TYPE.
 */
package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryPublishActivity;

import app.ui.dialog.VideoChooseDialog;

public class MediaPickListener implements VideoChooseDialog.VideoChooseListener {

    public final PetDiaryPublishActivity activity;

    public MediaPickListener(PetDiaryPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGallery() {
        PetDiaryPublishActivity.startMediaChoice(activity, PetDiaryPublishActivity.VIDEO_ALBUM_TYPE);
    }

    @Override
    public void onCamera() {
        PetDiaryPublishActivity.startMediaChoice(activity, PetDiaryPublishActivity.VIDEO_CAMERA_TYPE);
    }
}
