package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

import app.ui.dialog.VideoChooseDialog;

/**
 * 选择视频来源
 */
public class DetailModeListener implements VideoChooseDialog.VideoChooseListener {
    /**
     * Activity told which video source was picked.
     */
    public final BreederDetailListActivity activity;

    public DetailModeListener(BreederDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGallery() {
        activity.pickMediaType(3);
    }

    @Override
    public void onCamera() {
        activity.pickMediaType(2);
    }
}
