/*
 * Shows the identify submit failure message as a toast and changes no loading or refresh state.
 */
package app.pet.publish;

import app.util.UiUtil;

public class IdentifySubmitErrorRunnable implements Runnable {

    public final IdentifySubmitCallback owner;
    public final String msg;

    public IdentifySubmitErrorRunnable(IdentifySubmitCallback owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.msg);
    }
}
