package app.auth.callback;

import app.util.UiUtil;

public class ShowToastTask implements Runnable {
    public final RegInfoAvatarTokenCallback owner;
    public final String message;

    public ShowToastTask(RegInfoAvatarTokenCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    /**
     * Runs on the UI thread, shows the failure message from the request and dismisses the progress
     * dialog.
     */
    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.progressDialog.dismiss();
    }
}
