/*
 * Shows the stored error message as a toast for MatingEditRequestCallback. It changes no other
 * state and is posted to the UI thread.
 */
package app.mating;

import app.util.UiUtil;

public class MatingEditToastRunnable implements Runnable {

    public final MatingEditRequestCallback parent;
    public final String message;

    public MatingEditToastRunnable(MatingEditRequestCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
    }
}
