/*
 * Counterpart of ThumbUploadTask that sends localVideoPath through requestVideoUpload with the
 * flag set to true. Both tasks read their path from the activity when they run, not when they are
 * built.
 */
package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryPublishActivity;

public class VideoUploadTask implements Runnable {

    public final PetDiaryPublishActivity activity;

    public VideoUploadTask(PetDiaryPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Re-runs the video step; true marks it as the video.
        PetDiaryPublishActivity.requestVideoUpload(activity, activity.localVideoPath, true);
    }
}
