package app.mall.callback;

import app.util.UiUtil;

/**
 * Shows the upload failure text only; no dialog or pending state is cleared here.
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
        UiUtil.showToast(owner.activity.context, message);
    }
}
