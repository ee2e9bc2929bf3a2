/*
 * Turns the two choices of the video source dialog into calls to openVideoSource. The gallery
 * choice passes the literal 3, and the camera choice passes MODE_VIDEO.
 */
package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

import app.ui.dialog.VideoChooseDialog;

/**
 * 选择视频来源
 */
public class DetailModeListener implements VideoChooseDialog.VideoChooseListener {
    public final BreederDetailListActivity activity;

    public DetailModeListener(BreederDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGallery() {
        BreederDetailListActivity.openVideoSource(activity, 3);
    }

    @Override
    public void onCamera() {
        BreederDetailListActivity.openVideoSource(activity, BreederDetailListActivity.MODE_VIDEO);
    }
}
