/*
 * Toasts the message of a failed detail request posted by DetailRequestCallback and leaves any
 * loading indicator untouched.
 */
package app.pet.publish;

import app.util.UiUtil;

public class DetailErrorRunnable implements Runnable {

    public final DetailRequestCallback owner;
    public final String msg;

    public DetailErrorRunnable(DetailRequestCallback owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.msg);
    }
}
