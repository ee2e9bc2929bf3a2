/*
 * Closes the note screen's progress dialog and then toasts the message. NoteCreateCallback uses it
 * for a failed save.
 */
package app.note;

import app.util.UiUtil;

public class DismissAndToastTask implements Runnable {

    public final NoteCreateCallback owner;
    public final String message;

    public DismissAndToastTask(NoteCreateCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.activity.progressDialog.dismiss();
        UiUtil.showToast(owner.activity.context, message);
    }
}
