/*
 * Completion handler for one of the two uploads, the video or its cover image. A failed upload
 * shows a toast and hides loading. A successful one stores its key as uploadVideoUrl or
 * uploadImageUrl, and once both are non-empty the video is submitted.
 */
package app.activity.callback;

import app.util.StringUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class VideoUploadCallback implements UpCompletionHandler {

    private final String url;
    private final VideoUploadRunnable outer;

    public VideoUploadCallback(VideoUploadRunnable outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public void complete(String url, ResponseInfo result, JSONObject obj) {
        if (!result.isOK()) {
            UiUtil.showToast(outer.outer.activity.context, "上传失败");
            outer.outer.activity.hideLoading();
            return;
        }
        //上传视频和封面后提交
        if (outer.outer.isVideo) {
            // this.url is the key chosen before the upload, not the url argument passed to
            // complete.
            outer.outer.activity.uploadVideoUrl = this.url;
        } else {
            outer.outer.activity.uploadImageUrl = this.url;
        }

        if (!StringUtil.isEmpty(outer.outer.activity.uploadVideoUrl) &&
                !StringUtil.isEmpty(outer.outer.activity.uploadImageUrl)) {
            NodeRichtextActivity.submitVideo(outer.outer.activity);
        }
    }
}
