package app.activity.callback;

import app.util.UiUtil;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

import d.n.a.d.w;
import d.n.a.e.q;

import org.json.JSONObject;

/**
 * Completion handler for an image upload; a null response object counts as failure.
 */
public class ImageUploadCallback implements q {

    private final ImageUploadRunnable outer;

    public ImageUploadCallback(ImageUploadRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void a(String url, w result, JSONObject obj) {
        if (obj != null) {
            // The image node is added only when pending action is 4; otherwise a successful upload
            // does nothing further.
            if (outer.outer.activity.pendingAction == 4)
                NodeRichtextActivity.addImageNode(outer.outer.activity, url);

        } else {
            UiUtil.showToast(outer.outer.activity.context, "上传失败");
            outer.outer.activity.hideLoading();
        }
    }
}
