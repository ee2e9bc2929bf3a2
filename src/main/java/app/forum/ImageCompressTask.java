/*
 * Compresses one picked image on whichever thread runs this task, then passes the resulting file
 * path and the image's slot index to ForumPublishActivity.uploadImage. If compression throws an
 * IOException, the uncompressed original path is uploaded instead.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public class ImageCompressTask implements Runnable {
    public final ForumPublishActivity activity;
    public final String path;
    public final int index;

    public ImageCompressTask(ForumPublishActivity activity, String path, int index) {
        this.activity = activity;
        this.path = path;
        this.index = index;
    }

    @Override
    public void run() {
        // Starts as the original path so that an upload still happens when compression fails.
        String compressedPath = path;
        try {
            File file = new Compressor(activity.context)
                    .compressToFile(new File(path));
            compressedPath = file.getPath();
        } catch (IOException e) {
            // ignore
        }
        ForumPublishActivity.uploadImage(activity, compressedPath, index);
    }
}
