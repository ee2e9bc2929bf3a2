package app.note;

import app.util.UiUtil;

public class NoteUploadErrorTask implements Runnable {
    public final NoteUploadRequest request;
    public final String message;

    public NoteUploadErrorTask(NoteUploadRequest request, String message) {
        this.request = request;
        this.message = message;
    }

    @Override
    public void run() {
        // Closes the progress dialog and shows the failure message from the request on the UI thread.
        request.activity.progressDialog.dismiss();
        UiUtil.showToast(request.activity.context, message);
    }
}
