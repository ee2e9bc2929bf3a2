package app.note;

import com.dravodor.mobile.activity.note.AccountBookCreateActivity;

import app.util.UiUtil;

/**
 * Counts the image whose token request failed as finished, as a failed upload is, and shows the
 * account book upload failure on the UI thread; the last image finished closes the upload dialog
 * and refreshes the photos.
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
        owner.activity.pendingPaths.add(owner.filePath);
        if (owner.activity.pendingPaths.size() == owner.activity.selectedPaths.size()) {
            owner.activity.uploadDialog.dismiss();
            AccountBookCreateActivity.refreshPhotosOf(owner.activity);
        }
        UiUtil.showToast(owner.activity.context, message);
    }
}
