/*
 * Handles the upload result for one video or thumbnail. A failed upload dismisses the progress
 * dialog and toasts a failure text. A successful one records the storage key as the video or
 * thumbnail URL, and the note is submitted only once both are set, so the two uploads may finish
 * in either order.
 */
package breeder.note.handler;

import app.util.StringUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class MediaUploadListener implements UpCompletionHandler {
    public final MediaUploadTask task;
    public final String path;

    public MediaUploadListener(MediaUploadTask task, String path) {
        this.task = task;
        this.path = path;
    }

    @Override
    public void complete(String key, ResponseInfo result, JSONObject response) {
        if (!result.isOK()) {
            task.holder.activity.progressDialog.dismiss();
            UiUtil.showToast(task.holder.activity.context, "上传失败");
            return;
        }
        // Here path is the storage key built by MediaUploadTask, not the local file.
        if (task.holder.video) {
            task.holder.activity.uploadedVideoUrl = path;
        } else {
            task.holder.activity.uploadedVideoImageUrl = path;
        }
        // Save the note once both the video and its thumbnail are uploaded
        if (!StringUtil.isEmpty(task.holder.activity.uploadedVideoUrl) && !StringUtil.isEmpty(
                task.holder.activity.uploadedVideoImageUrl)) {
            BreederNoteCreateActivity.submitNote(task.holder.activity);
        }
    }
}
