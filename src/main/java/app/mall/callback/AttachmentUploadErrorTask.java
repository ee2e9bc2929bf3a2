package app.mall.callback;

import app.util.UiUtil;

/**
 * Closes the upload dialog and shows the upload failure text; no pending state is cleared here.
 */
public class AttachmentUploadErrorTask implements Runnable {

    public final AttachmentUploadCallback owner;
    public final String message;

    public AttachmentUploadErrorTask(AttachmentUploadCallback o, String m) {
        owner = o;
        message = m;
    }

    @Override
    public void run() {
        owner.activity.uploadDialog.dismiss();
        UiUtil.showToast(owner.activity.context, message);
    }
}
