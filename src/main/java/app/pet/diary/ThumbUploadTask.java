/*
 * Runnable for the diary publish screen. It asks the activity's static requestVideoUpload to send
 * the stored videoThumbPath, with the flag set to false.
 */
package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryPublishActivity;

public class ThumbUploadTask implements Runnable {

    public final PetDiaryPublishActivity activity;

    public ThumbUploadTask(PetDiaryPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Re-runs the thumbnail step; false marks it as not the video.
        PetDiaryPublishActivity.requestVideoUpload(activity, activity.videoThumbPath, false);
    }
}
