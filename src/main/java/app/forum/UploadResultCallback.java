/*
 * Records the outcome of one image upload and decides, once every image has finished, whether to
 * submit the post. Each completion adds one flag to uploadFlags, the remote path on success or an
 * empty string on failure, and the flag count is compared with countImages.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import app.util.UiUtil;

public class UploadResultCallback implements UpCompletionHandler {
    public final String remotePath;
    public final UploadTask parent;

    public UploadResultCallback(UploadTask parent, String remotePath) {
        this.parent = parent;
        this.remotePath = remotePath;
    }

    @Override
    public void complete(String localPath, ResponseInfo result, JSONObject response) {
        // A failed upload counts as finished, with an empty flag.
        parent.callback.activity.uploadFlags.add(result.isOK() ? remotePath : "");
        // The remote path is stored under the image's index even when this upload failed.
        parent.callback.activity.imageUrls.put(parent.callback.index, remotePath);
        // With three images the third completion makes the size 3 and ends the batch: the dialog
        // closes, and the post is submitted only if no flag is empty.
        if (parent.callback.activity.uploadFlags.size() == ForumPublishActivity.countImages(parent.callback.activity)) {
            parent.callback.activity.progressDialog.dismiss();
            if (parent.callback.activity.uploadFlags.contains("")) {
                UiUtil.showToast(parent.callback.activity.context, "上传失败");
                // Nothing is posted; the next publish uploads every image again.
                parent.callback.activity.uploadFlags.clear();
            } else {
                ForumPublishActivity.submitPost(parent.callback.activity);
            }
        }
    }
}
