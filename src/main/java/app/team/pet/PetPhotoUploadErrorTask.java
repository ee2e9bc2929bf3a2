/*
 * Runs on the UI thread when the token request reported to PetPhotoUploadStartCallback fails, so
 * no file upload has been started.
 */
package app.team.pet;

import app.util.UiUtil;

/**
 * Shows the start request's failure message and hides loading.
 */
public class PetPhotoUploadErrorTask implements Runnable {
    public final PetPhotoUploadStartCallback owner;
    public final String message;

    public PetPhotoUploadErrorTask(PetPhotoUploadStartCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.hideLoading();
    }
}
