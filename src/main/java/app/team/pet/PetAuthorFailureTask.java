/*
 * Runs on the UI thread after the author pet list request fails: it toasts the failure text, then
 * ends the scroll view's refresh.
 */
package app.team.pet;

import app.util.UiUtil;

public class PetAuthorFailureTask implements Runnable {
    public final PetAuthorResponseCallback callback;
    public final String message;

    public PetAuthorFailureTask(PetAuthorResponseCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
