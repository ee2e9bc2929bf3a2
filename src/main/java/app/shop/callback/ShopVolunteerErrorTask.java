package app.shop.callback;

import app.util.UiUtil;

/**
 * Shows the failure message and then hides the loading indicator on the UI thread.
 */
public class ShopVolunteerErrorTask implements Runnable {
    public final ShopVolunteerCallback callback;
    public final String message;

    public ShopVolunteerErrorTask(ShopVolunteerCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.callback.activity.context, this.message);
        this.callback.activity.hideLoading();
    }
}
