/*
 * Asks the activity to upload its imageUrl through the shared requestUpload, passing false where
 * DetailVideoRequestRunnable passes videoUrl and true.
 */
package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

/**
 * 发送文字
 */
public class DetailThumbRequestRunnable implements Runnable {

    /**
     * Activity whose video thumbnail is uploaded.
     */
    public final BreederDetailListActivity activity;

    public DetailThumbRequestRunnable(BreederDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BreederDetailListActivity.requestUpload(activity, activity.imageUrl, false);
    }
}
