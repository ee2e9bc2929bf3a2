package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductAttachActivity;

import app.util.UiUtil;

/**
 * Records the file whose token request failed as a failed upload (null), shows the failure text,
 * and finalises like AttachmentUploadListener once every pending file has been reported.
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
        if (owner.activity.photoPaths.size() == owner.activity.pendingUploadPaths.size()) {
            owner.activity.photoPaths.removeAll(java.util.Collections.singleton(null));
            owner.activity.photoUrls.addAll(owner.activity.photoPaths);
            owner.activity.photoPaths.clear();
            owner.activity.pendingUploadPaths.clear();
            owner.activity.uploadDialog.dismiss();
            ProductAttachActivity.updatePhotoViews(owner.activity);
        }
        UiUtil.showToast(owner.activity.context, message);
    }
}
