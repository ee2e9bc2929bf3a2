/*
 * Completes one half of a video node upload: it records the uploaded key as the activity's
 * videoUrl or imageUrl, depending on the token callback's isVideo flag, and submits the node once
 * both are set.
 */
package app.pet.publish;

import app.util.StringUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

public class DetailVideoUploadCallback implements UpCompletionHandler {
    public final DetailVideoUploadTask parent;
    public final String remoteKey;

    public DetailVideoUploadCallback(DetailVideoUploadTask parent, String remoteKey) {
        this.parent = parent;
        this.remoteKey = remoteKey;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        DetailVideoTokenCallback owner = this.parent.owner;
        // A failed upload shows a fixed failure toast, hides loading and returns before either URL
        // is stored.
        if (!info.isOK()) {
            UiUtil.showToast(owner.activity.context, "上传失败");
            owner.activity.hideLoading();
            return;
        }
        if (owner.isVideo) {
            // Stores remoteKey, the full key built in DetailVideoUploadTask, rather than the key
            // argument passed back by the uploader.
            owner.activity.videoUrl = this.remoteKey;
        } else {
            owner.activity.imageUrl = this.remoteKey;
        }
        // Submit once both the video and its thumbnail have been uploaded
        if (!StringUtil.isEmpty(owner.activity.videoUrl) && !StringUtil.isEmpty(owner.activity.imageUrl)) {
            PetPubDetailActivity.doSubmitVideoNode(owner.activity);
        }
    }
}
