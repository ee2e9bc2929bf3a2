/*
 * Runnable that starts the thumbnail upload. It reads activity.videoImageUrl when it runs, not
 * when it is built, so the activity must have set that field by then.
 */
package breeder.note.handler;

import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;

public class ThumbUploadStartTask implements Runnable {
    public final BreederNoteCreateActivity activity;

    public ThumbUploadStartTask(BreederNoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // false marks this as the thumbnail, not the video.
        BreederNoteCreateActivity.requestMediaUpload(activity, activity.videoImageUrl, false);
    }
}
