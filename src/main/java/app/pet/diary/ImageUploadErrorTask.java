package app.pet.diary;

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
        // Shows the error only; other images keep uploading and the submit count is never reached.
        UiUtil.showToast(owner.activity.context, message);
    }
}
