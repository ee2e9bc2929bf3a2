/*
 * Runnable holding the FensavelApplyCallback and a message. It only toasts that message in the
 * context of the callback's fragment and changes no views.
 */
package app.adopt.ui;

import app.util.UiUtil;

/**
 * Shows a failed fensavel request as a toast.
 */
public class FensavelApplyErrorTask implements Runnable {
    public final FensavelApplyCallback owner;
    public final String message;

    public FensavelApplyErrorTask(FensavelApplyCallback fensavelDetailCallback, String str) {
        this.owner = fensavelDetailCallback;
        this.message = str;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.fragment.context, this.message);
    }
}
