/*
 * On a failed photo-list request, shows the message and ends the pull-to-refresh state on
 * refreshScrollView, so the user can pull again.
 */
package app.team.pet;

import app.util.UiUtil;

public class PetPhotoListErrorTask implements Runnable {
    public final PetPhotoListCallback owner;
    public final String message;

    public PetPhotoListErrorTask(PetPhotoListCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.refreshScrollView.onRefreshComplete();
    }
}
