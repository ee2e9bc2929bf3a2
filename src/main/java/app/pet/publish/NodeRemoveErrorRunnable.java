/*
 * Toasts the failure message of a node removal and hides loading. The node stays in nodeFiles
 * because nothing is removed on this path.
 */
package app.pet.publish;

import app.util.UiUtil;

public class NodeRemoveErrorRunnable implements Runnable {

    public final NodeRemoveCallback owner;
    public final String msg;

    public NodeRemoveErrorRunnable(NodeRemoveCallback owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.msg);
        this.owner.activity.hideLoading();
    }
}
