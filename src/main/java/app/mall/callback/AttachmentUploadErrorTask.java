package app.mall.callback;

import app.util.UiUtil;

/**
 * Records the file whose token request failed as a failed upload (null), shows the failure text,
 * and finalises through AttachmentUploadListener once every pending file has been reported.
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
        owner.activity.photoPaths.add(null);
        AttachmentUploadListener.finishIfAllReported(owner.activity);
        UiUtil.showToast(owner.activity.context, message);
    }
}
