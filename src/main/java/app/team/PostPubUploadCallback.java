package app.team;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import app.util.UiUtil;

import org.json.JSONObject;

/**
 * Per-file upload callback; each success adds the storage key to the list and the per-index map.
 */
public class PostPubUploadCallback implements UpCompletionHandler {

    public final PostPubUploadRunnable parent;
    public final String url;

    public PostPubUploadCallback(PostPubUploadRunnable parent, String url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public void complete(String key, ResponseInfo result, JSONObject response) {
        if (result == null || !result.isOK()) {
            parent.parent.activity.progressDialog.dismiss();
            UiUtil.showToast(parent.parent.activity.context, "上传失败");
            return;
        }
        parent.parent.activity.uploadedUrls.add(url);
        // The map holds one key per index, so a later upload of the same index overwrites the
        // earlier key.
        parent.parent.activity.uploadedUrlMap.put(parent.parent.index, url);
        // Submit the post once every image has been uploaded
        if (parent.parent.activity.uploadedUrls.size()
                == TeamPostPubActivity.countImages(parent.parent.activity)) {
            parent.parent.activity.progressDialog.dismiss();
            TeamPostPubActivity.submitPost(parent.parent.activity);
        }
    }
}
