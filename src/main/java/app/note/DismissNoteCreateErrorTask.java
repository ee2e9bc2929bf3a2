package app.note;

import app.util.UiUtil;

/**
 * Closes the note progress dialog and shows the upload error.
 */
public class DismissNoteCreateErrorTask implements Runnable {

    public final NoteCreateUploadCallback owner;
    public final String message;

    public DismissNoteCreateErrorTask(NoteCreateUploadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.activity.progressDialog.dismiss();
        UiUtil.showToast(owner.activity.context, message);
    }
}
