/*
 * Runs on the UI thread when a pet delete request fails. It only shows the failure text as a toast
 * and touches no other view state.
 */
package app.team.pet;

import app.util.UiUtil;

public class PetDeleteFailureTask implements Runnable {
    public final PetDeleteResponseCallback callback;
    public final String message;

    public PetDeleteFailureTask(PetDeleteResponseCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override public void run() {
        UiUtil.showToast(callback.activity.context, message);
    }
}
