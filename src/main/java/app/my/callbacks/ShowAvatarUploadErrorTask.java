/*
 * Shows the given failure text as a toast on the profile screen, then hides its loading indicator.
 */
package app.my.callbacks;

import app.util.UiUtil;

public class ShowAvatarUploadErrorTask implements Runnable {

    public final ProfileUploadCallback callback;
    /**
     * Response content passed to onFailure.
     */
    public final String message;

    public ShowAvatarUploadErrorTask(ProfileUploadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.hideLoading();
    }
}
