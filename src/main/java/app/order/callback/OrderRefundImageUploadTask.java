/*
 * Uploads one refund image with the token. The key is built from the time, a random number, the
 * user id and the file's extension, and the file is handed to the activity's UploadManager.
 * Completion goes to OrderRefundUploadCallback.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderRefundActivity;

import java.util.Random;

public class OrderRefundImageUploadTask implements Runnable {
    public final OrderRefundImageRequest holder;
    public final String token;

    public OrderRefundImageUploadTask(OrderRefundImageRequest holder, String token) {
        this.holder = holder;
        this.token = token;
    }

    @Override
    public void run() {
        OrderRefundActivity activity = holder.activity;
        // Creates the UploadManager lazily and keeps it on the activity for later images.
        if (activity.uploader == null) {
            activity.uploader = new com.qiniu.android.storage.UploadManager();
        }

        int randomNum = new Random().nextInt(10000);
        // The extension is the last dot-separated part, so "a.jpg" gives "jpg". A path without a
        // dot uses the whole path.
        String[] parts = holder.filePath.split("\\.");
        String imagePath = System.currentTimeMillis() + "_" + randomNum + "." + parts[parts.length - 1];

        // For uid 1234567 the key is "order/refund/123/12345/<millis>_<rand>.jpg", from integer
        // divisions by 10000 and by 100.
        imagePath = "order/refund/"
                + "" + activity.userInfo.getUid() / 10000 + "/"
                + "" + activity.userInfo.getUid() / 100 + "/"
                + imagePath;
        activity.uploader.put(holder.filePath, imagePath, token, new OrderRefundUploadCallback(this, imagePath), null);
    }
}
