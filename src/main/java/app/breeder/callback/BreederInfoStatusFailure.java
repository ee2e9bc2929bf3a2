/*
 * Shows the failure message of the status request as a toast on the UI thread and leaves the
 * activity's breederInfo untouched.
 */
package app.breeder.callback;

import app.util.UiUtil;

public class BreederInfoStatusFailure implements Runnable {

    public final BreederInfoStatusCallback owner;
    public final String message;

    public BreederInfoStatusFailure(BreederInfoStatusCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
