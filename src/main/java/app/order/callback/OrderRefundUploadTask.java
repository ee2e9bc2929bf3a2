/*
 * Compresses a refund image with Compressor and passes the new path to
 * OrderRefundActivity.uploadImage. If compression throws IOException, the original path is used
 * instead.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderRefundActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public class OrderRefundUploadTask implements Runnable {
    public final OrderRefundActivity activity;
    public final String path;

    public OrderRefundUploadTask(OrderRefundActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        String newPath = path;
        try {
            File newFile = new Compressor(activity.context).compressToFile(new File(path));
            newPath = newFile.getPath();
        } catch (IOException e) {
        }
        // Reached on both outcomes, so each run starts exactly one upload.
        OrderRefundActivity.uploadImage(activity, newPath);
    }
}
