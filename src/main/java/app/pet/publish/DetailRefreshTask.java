package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

/**
 * Re-runs the media upload for the current key on the detail screen.
 */
public class DetailRefreshTask implements Runnable {
    public final PetPubDetailActivity activity;

    public DetailRefreshTask(PetPubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The third argument is passed as true on every run.
        PetPubDetailActivity.doUploadMedia(activity, activity.localVideoPath, true);
    }
}
