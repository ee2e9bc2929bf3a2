/*
 * On the UI thread after the photo record could not be saved, shows the message as a toast and
 * hides loading.
 */
package app.team.pet;

import app.util.UiUtil;

public class PetPhotoAddErrorTask implements Runnable {
    public final PetPhotoAddCallback owner;
    public final String message;

    public PetPhotoAddErrorTask(PetPhotoAddCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.hideLoading();
    }
}
