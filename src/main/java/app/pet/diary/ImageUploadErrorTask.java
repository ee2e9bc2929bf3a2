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
        // Closes the dialog and shows the error; other images keep uploading and the submit count
        // is never reached.
        owner.activity.progressDialog.dismiss();
        UiUtil.showToast(owner.activity.context, message);
    }
}
