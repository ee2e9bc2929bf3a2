package app.my.callbacks;

import app.util.UiUtil;

/**
 * Shows a server error message as a toast and closes the upload dialog; it is built to run on the
 * UI thread.
 */
public class UserPetEditErrorTask implements Runnable {
    public final UserPetEditCallback owner;
    public final String message;

    public UserPetEditErrorTask(UserPetEditCallback userPetEditCallback, String str) {
        this.owner = userPetEditCallback;
        this.message = str;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.uploadDialog.dismiss();
    }
}
