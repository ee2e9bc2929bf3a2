/*
 * Runs on the UI thread when the upload token request fails: it toasts the server's message and
 * then hides the loading indicator.
 */
package app.activity.callback;

import app.util.UiUtil;

public class ImageUploadFailRunnable implements Runnable {

    private final RichtextUploadTaskCallback outer;
    private final  String message;

    public ImageUploadFailRunnable(RichtextUploadTaskCallback outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(outer.activity.context, message);
        outer.activity.hideLoading();
    }
}
