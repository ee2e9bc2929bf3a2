/*
 * Video counterpart of DetailUploadImageRunnable that calls doUploadMedia with localVideoPath and
 * true. The path is read at run time, so it must be set before the task runs.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

/**
 * Uploads the video of the video node on the detail screen.
 */
public class DetailUploadVideoRunnable implements Runnable {
    public final PetPubDetailActivity activity;

    public DetailUploadVideoRunnable(PetPubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The third argument is passed as true on every run.
        PetPubDetailActivity.doUploadMedia(activity, activity.localVideoPath, true);
    }
}
