/*
 * Reads activity.videoUrl at run time, not at construction, so the activity must store the video
 * path before this task runs. The activity itself is the only reference it holds.
 */
package breeder.note.handler;

import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;

/**
 * Starts the upload of the video itself.
 */
public class VideoUploadStartTask implements Runnable {
    public final BreederNoteCreateActivity activity;

    public VideoUploadStartTask(BreederNoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // true marks this as the video itself, not its thumbnail.
        BreederNoteCreateActivity.requestMediaUpload(activity, activity.videoUrl, true);
    }
}
