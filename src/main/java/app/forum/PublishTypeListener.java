/*
 * Turns the video source choice into a media pick on the publish screen: gallery maps to
 * MODE_GALLERY and camera to MODE_CAMERA, while the image grid's add cell uses MODE_ALBUM instead.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;

import app.ui.dialog.VideoChooseDialog;

public class PublishTypeListener implements VideoChooseDialog.VideoChooseListener {
    public final ForumPublishActivity activity;

    public PublishTypeListener(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGallery() {
        ForumPublishActivity.chooseMedia(activity, ForumPublishActivity.MODE_GALLERY);
    }

    @Override
    public void onCamera() {
        ForumPublishActivity.chooseMedia(activity, ForumPublishActivity.MODE_CAMERA);
    }
}
