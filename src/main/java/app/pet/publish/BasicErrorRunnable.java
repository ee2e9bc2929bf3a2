/*
 * Shows a failed basic-info request's message as a toast on the owning callback's activity, once
 * BasicRequestCallback has posted it to the UI thread.
 */
package app.pet.publish;

import app.util.UiUtil;

public class BasicErrorRunnable implements Runnable {

    public final BasicRequestCallback owner;
    public final String msg;

    public BasicErrorRunnable(BasicRequestCallback owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.msg);
    }
}
