/*
 * Compresses a picked image with Compressor, then passes a file path on to doUploadImage. Only
 * IOException is caught around the compression step.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingEditActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public class MatingEditCompressTask implements Runnable {

    public final MatingEditActivity activity;
    public final String path;

    public MatingEditCompressTask(MatingEditActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        // The result starts as the original path, so the fallback needs no extra branch.
        String result = path;
        try {
            Compressor compressor = new Compressor(activity.context);
            result = compressor.compressToFile(new File(path)).getPath();
        } catch (IOException e) {
            // the original file is uploaded if compression fails
        }
        // compressToFile returns the finished file, so the upload begins only after compression
        // has ended.
        MatingEditActivity.doUploadImage(activity, result);
    }
}
