/*
 * Handles a failed note save request by dismissing the create screen's progress dialog, then
 * toasting the error description from NoteSaveCallback.
 */
package breeder.note.handler;

import app.util.UiUtil;

public class NoteSaveFailureTask implements Runnable {
    public final NoteSaveCallback callback;
    public final String message;

    public NoteSaveFailureTask(NoteSaveCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.activity.progressDialog.dismiss();
        UiUtil.showToast(callback.activity.context, message);
    }
}
