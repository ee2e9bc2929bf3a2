package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

/**
 * 发送文字
 */
public class DetailRefreshRunnable implements Runnable {

    /**
     * Activity whose text note is sent.
     */
    public final BreederDetailListActivity activity;

    public DetailRefreshRunnable(BreederDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BreederDetailListActivity.requestUpload(activity, activity.imageUrl, false);
    }
}
