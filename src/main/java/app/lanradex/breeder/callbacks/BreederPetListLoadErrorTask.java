/*
 * Runs on the UI thread after a failed breeder pet-list request. It shows the error message as a
 * toast and ends the pull-to-refresh so the list can be pulled again.
 */
package app.lanradex.breeder.callbacks;

import app.util.UiUtil;

public class BreederPetListLoadErrorTask implements Runnable {
    public final BreederPetListResponseCallback owner;
    public final String message;

    public BreederPetListLoadErrorTask(BreederPetListResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshLayout.onRefreshComplete();
    }
}
