/*
 * Finishes one upload of a video or of its thumbnail. Each upload stores its remote path in
 * videoPath or videoThumbUrl, and only when both are non-empty is the dialog closed and the post
 * submitted, so the two uploads may complete in either order.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import app.util.StringUtil;
import app.util.UiUtil;

public class MediaUploadResultCallback implements UpCompletionHandler {
    public final String remotePath;
    public final VideoUploadTask task;

    public MediaUploadResultCallback(VideoUploadTask task, String remotePath) {
        this.task = task;
        this.remotePath = remotePath;
    }

    @Override
    public void complete(String localPath, ResponseInfo result, JSONObject response) {
        // On failure the dialog closes and this file's remote path is not stored, so this callback
        // never submits the post.
        if (!result.isOK()) {
            task.callback.activity.progressDialog.dismiss();
            UiUtil.showToast(task.callback.activity.context, "上传失败");
            return;
        }
        if (task.callback.isVideo) {
            task.callback.activity.videoPath = remotePath;
        } else {
            task.callback.activity.videoThumbUrl = remotePath;
        }
        if (!StringUtil.isEmpty(task.callback.activity.videoPath) && !StringUtil.isEmpty(task.callback.activity.videoThumbUrl)) {
            task.callback.activity.progressDialog.dismiss();
            ForumPublishActivity.submitPost(task.callback.activity);
        }
    }
}
