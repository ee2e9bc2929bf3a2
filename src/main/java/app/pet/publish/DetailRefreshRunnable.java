package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

/**
 * Posts a detail reload, carrying the activity's current needRefresh flag.
 */
public class DetailRefreshRunnable implements Runnable {

    public final PetPubDetailActivity activity;

    public DetailRefreshRunnable(PetPubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // needRefresh is read when this runs, not when it was posted.
        PetPubDetailActivity.doUploadMedia(this.activity, this.activity.localImagePath, false);
    }
}
