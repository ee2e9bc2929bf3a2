/*
 * Compresses a picked reply image, then requests an upload token for it. If compression throws,
 * the original path is used.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultReplyActivity;

import java.io.File;
import java.io.IOException;

import id.zelory.compressor.Compressor;

/**
 * 压缩图片
 */
public class ConsultReplyCompressTask implements Runnable {
    public final ConsultReplyActivity activity;
    public final String path;

    public ConsultReplyCompressTask(ConsultReplyActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        File fp;
        // Defaults to the original file, so an IOException still leads to the token request with
        // the uncompressed image.
        String filePath = this.path;
        try {
            fp = new Compressor(activity.context).compressToFile(new File(this.path));
            filePath = fp.getPath();
        } catch (IOException ignored) {

        }
        ConsultReplyActivity.requestUploadToken(activity, filePath);
    }
}
