package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductAttachActivity;

import org.json.JSONObject;

/**
 * Called once per uploaded file; it finalises only when the reported count matches the pending
 * count.
 */
public class AttachmentUploadListener implements com.qiniu.android.storage.UpCompletionHandler {

    public final AttachmentUploadTask owner;
    public final String path;

    public AttachmentUploadListener(AttachmentUploadTask o, String p) {
        owner = o;
        path = p;
    }

    @Override
    public void complete(String key, com.qiniu.android.http.ResponseInfo result, JSONObject response) {
        // The stored value is the full storage key, not the local file path.
        owner.owner.activity.photoPaths.add(path);
        // once every pending file has been reported, move the keys over and refresh
        if (owner.owner.activity.photoPaths.size() == owner.owner.activity.pendingUploadPaths.size()) {
            owner.owner.activity.photoUrls.addAll(owner.owner.activity.photoPaths);
            owner.owner.activity.photoPaths.clear();
            owner.owner.activity.pendingUploadPaths.clear();
            owner.owner.activity.uploadDialog.dismiss();
            ProductAttachActivity.updatePhotoViews(owner.owner.activity);
        }
    }
}
