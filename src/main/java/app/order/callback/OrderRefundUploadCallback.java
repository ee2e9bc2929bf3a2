/*
 * Receives each refund image upload result. A failed or null result hides loading and shows a
 * fixed failure text. Each success adds its key to uploadedImages, and when the list size reaches
 * getImageCount, the refund is posted.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderRefundActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import app.util.UiUtil;

import org.json.JSONObject;

public class OrderRefundUploadCallback implements UpCompletionHandler {
    public final OrderRefundImageUploadTask holder;
    public final String url;

    public OrderRefundUploadCallback(OrderRefundImageUploadTask holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void complete(String key, ResponseInfo uploadResult, JSONObject jsonObject) {
        OrderRefundActivity activity = holder.holder.activity;
        // A null result is checked first, so isOK is never called on null.
        if (uploadResult == null || !uploadResult.isOK()) {
            activity.hideLoading();
            UiUtil.showToast(activity.context, "上传失败");
            return;
        }
        activity.uploadedImages.add(url);
        // Posts only when the counts are exactly equal. After one failure the list stays short, so
        // postRefund is not reached until the images are uploaded again.
        if (activity.uploadedImages.size() == OrderRefundActivity.getImageCount(activity)) {
            OrderRefundActivity.postRefund(activity);
        }
    }
}
