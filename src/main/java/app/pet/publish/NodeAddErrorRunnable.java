/*
 * Toasts the add-node failure message, then hides the identify screen's loading indicator so it
 * does not stay up after the failed add.
 */
package app.pet.publish;

import app.util.UiUtil;

public class NodeAddErrorRunnable implements Runnable {

    public final NodeAddCallback owner;
    public final String msg;

    public NodeAddErrorRunnable(NodeAddCallback owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.msg);
        this.owner.activity.hideLoading();
    }
}
