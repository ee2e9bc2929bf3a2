/*
 * Shows a pet-list failure message as a toast and then ends the refreshing state of the fragment's
 * scroll layout; PetBuyCallback posts this task to the UI thread.
 */
package app.adopt.ui;

import app.util.UiUtil;

public class PetBuyErrorTask implements Runnable {
    public final PetBuyCallback callback;
    public final String message;

    public PetBuyErrorTask(PetBuyCallback callback, String str) {
        this.callback = callback;
        this.message = str;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.callback.fragment.context, this.message);
        callback.fragment.refreshLayout.onRefreshComplete();
    }
}
