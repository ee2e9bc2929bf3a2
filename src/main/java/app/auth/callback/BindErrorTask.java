package app.auth.callback;

import app.util.UiUtil;

public class BindErrorTask implements Runnable {
    public final BindResultCallback owner;
    public final String message;

    public BindErrorTask(BindResultCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    /**
     * Shows the message, then calls show on the loading dialog rather than dismissing it.
     */
    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.loadingDialog.show();
    }
}
