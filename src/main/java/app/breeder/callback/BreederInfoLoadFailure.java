/*
 * Shows the failure message of the breeder info load as a toast on the UI thread. No refresh view
 * is completed here, unlike the list failure handlers.
 */
package app.breeder.callback;

import app.util.UiUtil;

public class BreederInfoLoadFailure implements Runnable {

    public final BreederInfoLoadCallback owner;
    public final String message;

    public BreederInfoLoadFailure(BreederInfoLoadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
