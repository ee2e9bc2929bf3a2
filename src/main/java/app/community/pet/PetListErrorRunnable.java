/*
 * Shows the failure message as a toast, then ends the refresh animation so the list can be pulled
 * again.
 */
package app.community.pet;

import app.util.UiUtil;

public class PetListErrorRunnable implements Runnable {

    public final PetListCallback callback;
    public final String message;

    public PetListErrorRunnable(PetListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.context, message);
        //重置刷新状态
        callback.fragment.refreshView.onRefreshComplete();
    }
}
