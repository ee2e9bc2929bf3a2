/*
 * Handles the completion of one video or thumbnail upload. It records the key on the activity, and
 * once both the video and thumbnail keys are present it submits the video. A failed upload shows a
 * toast and hides the loading indicator.
 */
package app.breeder.listeners;

import org.json.JSONObject;

import app.util.StringUtil;
import app.util.UiUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

/**
 * 上传视频/缩略图 完成回调
 */
public class DetailUploadCallback implements UpCompletionHandler {

    public final DetailVideoUploadRunnable holder;
    public final String fileKey;

    public DetailUploadCallback(DetailVideoUploadRunnable holder, String fileKey) {
        this.holder = holder;
        this.fileKey = fileKey;
    }

    @Override
    public void complete(String key, ResponseInfo res, JSONObject data) {
        // A failed upload returns here, so neither URL field is changed by this completion.
        if (!res.isOK()) {
            UiUtil.showToast(holder.holder.activity.context, "上传失败");
            holder.holder.activity.hideLoading();
            return;
        }
        // The fileKey this callback was built with is stored, not the key argument. isVideo
        // decides which of the two activity fields receives it.
        if (holder.holder.isVideo) {
            holder.holder.activity.uploadedVideoUrl = fileKey;
        } else {
            holder.holder.activity.uploadedImageUrl = fileKey;
        }

        // submitVideo waits until both fields are non-empty, so the two uploads may finish in
        // either order; whichever finishes second triggers the submit.
        if (!StringUtil.isEmpty(holder.holder.activity.uploadedVideoUrl)
                && !StringUtil.isEmpty(holder.holder.activity.uploadedImageUrl)) {
            BreederDetailListActivity.submitVideo(holder.holder.activity);
        }
    }
}
