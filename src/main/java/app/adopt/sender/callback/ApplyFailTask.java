/*
 * Shows the apply request's failure message as a toast on the UI thread, and changes no other
 * screen state.
 */
package app.adopt.sender.callback;

import app.util.UiUtil;

public class ApplyFailTask implements Runnable {

    public final ApplyCallback outer;
    public final String msg;

    public ApplyFailTask(ApplyCallback outer, String msg) {
        this.outer = outer;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(outer.activity.context, msg);
    }

}
