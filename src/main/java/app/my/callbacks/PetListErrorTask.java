/*
 * After a failed request for the sender's pets, shows the reason as a toast and ends the scroll
 * view's pull-to-refresh animation.
 */
package app.my.callbacks;

import app.util.UiUtil;

public class PetListErrorTask implements Runnable {

    public final SenderListCallback owner;
    public final String body;

    public PetListErrorTask(SenderListCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, body);
        owner.activity.refreshScrollView.onRefreshComplete();
    }
}
