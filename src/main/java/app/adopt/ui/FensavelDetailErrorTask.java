package app.adopt.ui;

import app.util.UiUtil;

/**
 * Shows a failed fensavel request as a toast.
 */
public class FensavelDetailErrorTask implements Runnable {
    public final FensavelDetailCallback owner;
    public final String message;

    public FensavelDetailErrorTask(FensavelDetailCallback fensavelDetailCallback, String str) {
        this.owner = fensavelDetailCallback;
        this.message = str;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.fragment.context, this.message);
    }
}
