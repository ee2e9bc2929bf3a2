package app.note;

import app.util.UiUtil;

/**
 * Closes the upload dialog and shows an account book upload failure on the UI thread.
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
        owner.activity.uploadDialog.dismiss();
        UiUtil.showToast(owner.activity.context, message);
    }
}
