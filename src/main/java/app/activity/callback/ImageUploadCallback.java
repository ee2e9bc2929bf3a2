/*
 * Completion handler for a Qiniu image upload. On success it saves the uploaded key as an image,
 * but only when the screen's pendingAction is ACTION_SAVE_IMAGE. On failure it shows a toast and
 * hides loading.
 */
package app.activity.callback;

import app.util.UiUtil;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class ImageUploadCallback implements UpCompletionHandler {

    private final ImageUploadRunnable outer;

    public ImageUploadCallback(ImageUploadRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void complete(String url, ResponseInfo result, JSONObject obj) {
        // Success requires both a JSON body and an OK response.
        if (obj != null && result.isOK()) {
            if (outer.outer.activity.pendingAction == NodeRichtextActivity.ACTION_SAVE_IMAGE)
                NodeRichtextActivity.saveImage(outer.outer.activity, url);

        } else {
            UiUtil.showToast(outer.outer.activity.context, "上传失败");
            outer.outer.activity.hideLoading();
        }
    }
}
