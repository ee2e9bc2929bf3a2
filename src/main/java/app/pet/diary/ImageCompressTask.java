/*
 * Compresses one picked image with Compressor and then starts its upload through
 * requestImageUpload. The index is passed along so the upload result can be matched to the image's
 * slot.
 */
package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryPublishActivity;

import java.io.File;
import java.io.IOException;

import id.zelory.compressor.Compressor;

/**压缩图片 */
public class ImageCompressTask implements Runnable {

    public final PetDiaryPublishActivity activity;
    public final String path;
    public final int index;

    public ImageCompressTask(PetDiaryPublishActivity activity, String path, int index) {
        this.activity = activity;
        this.path = path;
        this.index = index;
    }

    @Override
    public void run() {
        // Starts as the original path, so if compression throws IOException the uncompressed file
        // is uploaded instead.
        String newPath = path;
        try {
            File file = new File(path);
            newPath = new Compressor(activity.context).compressToFile(file).getPath();
        } catch (IOException e) {
        }
        PetDiaryPublishActivity.requestImageUpload(activity, newPath, index);
    }
}
