/*
 * Runs on the UI thread after the pet profile request fails: it toasts the failure text, then ends
 * the profile scroll view's refresh.
 */
package app.team.pet;

import app.util.UiUtil;

public class PetProfileFailureTask implements Runnable {
    public final PetProfileResponseCallback callback;
    public final String message;

    public PetProfileFailureTask(PetProfileResponseCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
