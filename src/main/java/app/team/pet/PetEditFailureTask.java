/*
 * Runs on the UI thread when the token request for an image upload fails: it toasts the message
 * and hides the edit screen's loading.
 */
package app.team.pet;

import app.util.UiUtil;

public class PetEditFailureTask implements Runnable {
    public final PetEditResponseCallback callback;
    public final String message;

    public PetEditFailureTask(PetEditResponseCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.hideLoading();
    }
}
