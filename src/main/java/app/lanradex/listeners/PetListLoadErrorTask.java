/*
 * After a failed Lanradex pet-list request, shows the message as a toast and ends the list's
 * pull-to-refresh so it can be pulled again.
 */
package app.lanradex.listeners;

import app.util.UiUtil;

public class PetListLoadErrorTask implements Runnable {
    public final PetListResponseCallback owner;
    public final String message;

    public PetListLoadErrorTask(PetListResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollView.onRefreshComplete();
    }
}
