/*
 * Compresses a picked image, then starts its upload through the activity. If compression fails,
 * the original path is uploaded instead.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultCreateActivity;

import java.io.File;
import java.io.IOException;

import id.zelory.compressor.Compressor;

/**
 * 压缩图片
 */
public class ConsultCreateCompressTask implements Runnable {
    public final ConsultCreateActivity activity;
    public final String path;

    public ConsultCreateCompressTask(ConsultCreateActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        File fp;
        // Starts as the original path, so an IOException from the compressor still leads to an
        // upload of the uncompressed file.
        String filePath = this.path;
        try {
            fp = new Compressor(activity.context).compressToFile(new File(this.path));
            filePath = fp.getPath();
        } catch (IOException ignored) {

        }
        ConsultCreateActivity.startUploadImage(activity, filePath);
    }
}
