package breeder.note.handler;

import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;

/**
 * Video reload task.
 */
public class VideoReloadTask implements Runnable {
    public final BreederNoteCreateActivity activity;

    public VideoReloadTask(BreederNoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // true marks this as the video itself, not its thumbnail.
        BreederNoteCreateActivity.requestMediaUpload(activity, activity.videoUrl, true);
    }
}
