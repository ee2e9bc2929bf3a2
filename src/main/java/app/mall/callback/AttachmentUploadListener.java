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
        // once every pending file has been reported, move the keys over and refresh
        if (owner.owner.activity.photoPaths.size() == owner.owner.activity.pendingUploadPaths.size()) {
            owner.owner.activity.photoPaths.removeAll(java.util.Collections.singleton(null));
            owner.owner.activity.photoUrls.addAll(owner.owner.activity.photoPaths);
            owner.owner.activity.photoPaths.clear();
            owner.owner.activity.pendingUploadPaths.clear();
            owner.owner.activity.uploadDialog.dismiss();
            ProductAttachActivity.updatePhotoViews(owner.owner.activity);
        }
    }
}
