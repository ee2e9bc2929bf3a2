package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

/**
 * Uploads the image of the video node on the detail screen.
 */
public class DetailUploadImageRunnable implements Runnable {

    public final PetPubDetailActivity activity;

    public DetailUploadImageRunnable(PetPubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // localImagePath is read when this runs, not when it was posted.
        PetPubDetailActivity.doUploadMedia(this.activity, this.activity.localImagePath, false);
    }
}
