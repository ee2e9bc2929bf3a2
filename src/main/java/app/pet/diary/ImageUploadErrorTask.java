package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryPublishActivity;

import app.util.UiUtil;

public class ImageUploadErrorTask implements Runnable {

    public final ImageUploadCallback owner;
    public final String message;

    public ImageUploadErrorTask(ImageUploadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // Counts the image as finished with an empty key, as a failed upload does; the last image
        // finished closes the dialog and nothing is submitted.
        owner.activity.imageUrls.add("");
        if (owner.activity.imageUrls.size() == PetDiaryPublishActivity.getValidImageCount(owner.activity)) {
            owner.activity.progressDialog.dismiss();
            // The next submit uploads every image again.
            owner.activity.imageUrls.clear();
        }
        UiUtil.showToast(owner.activity.context, message);
    }
}
