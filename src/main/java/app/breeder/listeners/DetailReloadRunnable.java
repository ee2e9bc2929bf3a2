package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

/**
 * 发布视频
 */
public class DetailReloadRunnable implements Runnable {

    /**
     * Activity whose video note is sent.
     */
    public final BreederDetailListActivity activity;

    public DetailReloadRunnable(BreederDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BreederDetailListActivity.requestUpload(activity, activity.videoUrl, true);
    }
}
