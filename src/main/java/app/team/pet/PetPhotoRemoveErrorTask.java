/*
 * On the UI thread after a failed delete request, shows the message as a toast and hides loading.
 */
package app.team.pet;

import app.util.UiUtil;

public class PetPhotoRemoveErrorTask implements Runnable {
    public final PetPhotoRemoveCallback owner;
    public final String message;

    public PetPhotoRemoveErrorTask(PetPhotoRemoveCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.hideLoading();
    }
}
