package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductAttachActivity;

import org.json.JSONObject;

/**
 * Called once per uploaded file; it finalises only when the reported count matches the pending
 * count.
 */
public class AttachmentUploadListener implements com.qiniu.android.storage.UpCompletionHandler {

    public final AttachmentUploadTask owner;
    public final String fullKey;

    public AttachmentUploadListener(AttachmentUploadTask owner, String fullKey) {
        this.owner = owner;
        this.fullKey = fullKey;
    }

    @Override
    public void complete(String key, com.qiniu.android.http.ResponseInfo result, JSONObject response) {
        // For a successful upload the stored value is the full storage key, not the local file path;
        // a failed upload is recorded as null so that it still counts as reported.
        owner.owner.activity.photoPaths.add(result.isOK() ? fullKey : null);
        if (!result.isOK()) {
            app.util.UiUtil.showToast(owner.owner.activity.context, "上传失败");
        }
        finishIfAllReported(owner.owner.activity);
    }

    /** Once every pending file has been reported, moves the keys over and refreshes. */
    static void finishIfAllReported(ProductAttachActivity activity) {
        if (activity.photoPaths.size() == activity.pendingUploadPaths.size()) {
            activity.photoPaths.removeAll(java.util.Collections.singleton(null));
            activity.photoUrls.addAll(activity.photoPaths);
            activity.photoPaths.clear();
            activity.pendingUploadPaths.clear();
            activity.uploadDialog.dismiss();
            ProductAttachActivity.updatePhotoViews(activity);
        }
    }
}
