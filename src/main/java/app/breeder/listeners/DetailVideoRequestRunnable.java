/*
 * Asks the activity to upload its videoUrl through the shared requestUpload, passing true where
 * DetailThumbRequestRunnable passes imageUrl and false.
 */
package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

/**
 * 发布视频
 */
public class DetailVideoRequestRunnable implements Runnable {

    /**
     * Activity whose video is uploaded.
     */
    public final BreederDetailListActivity activity;

    public DetailVideoRequestRunnable(BreederDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BreederDetailListActivity.requestUpload(activity, activity.videoUrl, true);
    }
}
