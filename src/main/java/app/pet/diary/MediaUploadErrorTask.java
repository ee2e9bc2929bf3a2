package app.pet.diary;

import app.util.UiUtil;

public class MediaUploadErrorTask implements Runnable {

    public final MediaUploadCallback owner;
    public final String message;

    public MediaUploadErrorTask(MediaUploadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // Closes the dialog and shows the failure; no retry is started here.
        owner.activity.progressDialog.dismiss();
        UiUtil.showToast(owner.activity.context, message);
    }
}
