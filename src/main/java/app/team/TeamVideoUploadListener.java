/*
 * Completion handler for one storage upload of a post's video or thumbnail. A failed upload
 * dismisses the progress dialog and shows a toast. A successful upload records its key on the
 * activity, and the post is submitted once both the video key and the thumbnail key are recorded.
 */
package app.team;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.dravodor.mobile.activity.team.TeamPostPubActivity;

import app.util.StringUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class TeamVideoUploadListener implements UpCompletionHandler {
    public final TeamVideoUploadTask task;
    /**
     * The storage key the task uploaded to; on success it is stored as the file's URL.
     */
    public final String url;

    public TeamVideoUploadListener(TeamVideoUploadTask task, String url) {
        this.task = task;
        this.url = url;
    }

    @Override
    public void complete(String key, ResponseInfo result, JSONObject jsonObject) {
        TeamPostPubCallback parent = this.task.parent;
        // A null ResponseInfo is treated the same as a failed one.
        if (result == null || !result.isOK()) {
            parent.activity.progressDialog.dismiss();
            UiUtil.showToast(parent.activity.context, "上传失败");
            return;
        }
        if (parent.isVideo) {
            parent.activity.videoUrl = this.url;
        } else {
            parent.activity.videoThumbUrl = this.url;
        }
        // submit once both the video and its thumbnail are uploaded
        if (!StringUtil.isEmpty(parent.activity.videoUrl) && !StringUtil.isEmpty(parent.activity.videoThumbUrl)) {
            parent.activity.progressDialog.dismiss();
            TeamPostPubActivity.submitPost(parent.activity);
        }
    }
}
