/*
 * Posted by PetMainLoadCallback on failure; unlike the other error tasks it ends refreshLayout's
 * refresh instead of calling hideLoading.
 */
package app.lanradex.breeder.callbacks;

import app.util.UiUtil;

public class PetMainLoadErrorTask implements Runnable {
    public final PetMainLoadCallback owner;
    public final String message;

    public PetMainLoadErrorTask(PetMainLoadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.refreshLayout.onRefreshComplete();
    }
}
