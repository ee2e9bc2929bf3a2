package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryPublishActivity;

public class ReuploadImagesTask implements Runnable {

    public final PetDiaryPublishActivity activity;

    public ReuploadImagesTask(PetDiaryPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Re-runs the thumbnail step; false marks it as not the video.
        PetDiaryPublishActivity.requestVideoUpload(activity, activity.videoThumbPath, false);
    }
}
