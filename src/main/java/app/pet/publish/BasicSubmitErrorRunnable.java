/*
 * Shows the submit failure message as a toast, then hides the basic-info activity's loading
 * indicator so it does not stay on screen.
 */
package app.pet.publish;

import app.util.UiUtil;

public class BasicSubmitErrorRunnable implements Runnable {

    public final BasicSubmitCallback owner;
    public final String msg;

    public BasicSubmitErrorRunnable(BasicSubmitCallback owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.msg);
        this.owner.activity.hideLoading();
    }
}
