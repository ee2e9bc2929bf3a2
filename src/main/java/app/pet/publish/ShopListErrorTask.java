package app.pet.publish;

import app.util.UiUtil;

/**
 * Shows a failed shop list load on the UI thread and stops the refresh spinner.
 */
public class ShopListErrorTask implements Runnable {
    public final ShopListCallback owner;
    public final String message;

    public ShopListErrorTask(ShopListCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshScroll.onRefreshComplete();
    }
}
