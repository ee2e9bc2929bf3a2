package app.order.callback;

import com.dravodor.mobile.activity.order.OrderRefundActivity;

import d.n.a.d.w;
import d.n.a.e.q;

import org.json.JSONObject;

/**
 * Collects uploaded keys and posts the refund once every photo is uploaded.
 */
public class OrderRefundUploadCallback implements q {
    public final OrderRefundImageUploadTask holder;
    public final String url;

    public OrderRefundUploadCallback(OrderRefundImageUploadTask holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void a(String key, w uploadResult, JSONObject jsonObject) {
        OrderRefundActivity activity = holder.holder.activity;
        activity.uploadedImages.add(url);
        // Uses an equality check, so a repeated callback after the count is reached does not post
        // again. A failed upload means the count is never reached.
        if (activity.uploadedImages.size() == OrderRefundActivity.countPhotosFromOutside(activity)) {
            OrderRefundActivity.postRefundFromOutside(activity);
        }
    }
}
