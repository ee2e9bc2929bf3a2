package app.activity.callback;

import app.util.StringUtil;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

import d.n.a.d.w;
import d.n.a.e.q;

import org.json.JSONObject;

/**
 * Completion handler for one file upload; it stores its url and submits the node only once both
 * video and cover urls are set.
 */
public class VideoUploadCallback implements q {

    private final String url;
    private final VideoUploadRunnable outer;

    public VideoUploadCallback(VideoUploadRunnable outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public void a(String url, w result, JSONObject obj) {
        //上传视频和封面后提交
        if (outer.outer.isVideo) {
            outer.outer.activity.uploadVideoUrl = this.url;
        } else {
            outer.outer.activity.uploadImageUrl = this.url;
        }

        // Video and cover finish in either order, so the submit waits until both fields are
        // non-empty.
        if (!StringUtil.isEmpty(outer.outer.activity.uploadVideoUrl) &&
                !StringUtil.isEmpty(outer.outer.activity.uploadImageUrl)) {
            NodeRichtextActivity.submitVideoNode(outer.outer.activity);
        }
    }
}
