package app.note;

import app.util.UiUtil;

/**
 * Shows an account book upload failure on the UI thread.
 */
public class ShowAccountBookUploadErrorTask implements Runnable {

    public final AccountBookUploadCallback owner;
    public final String message;

    public ShowAccountBookUploadErrorTask(AccountBookUploadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
