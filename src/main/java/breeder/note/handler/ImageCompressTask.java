/*
 * Compresses a picked image with the Compressor library, then asks the note create screen to
 * upload the result.
 */
package breeder.note.handler;

import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;

import java.io.File;
import java.io.IOException;

public class ImageCompressTask implements Runnable {
    public final BreederNoteCreateActivity activity;
    public final String path;

    public ImageCompressTask(BreederNoteCreateActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        String path = this.path;
        try {
            // On IOException the path keeps its original value, so the uncompressed file is
            // uploaded instead.
            path = new id.zelory.compressor.Compressor(activity.context).compressToFile(new File(path)).getPath();
        } catch (IOException e) {
        }
        BreederNoteCreateActivity.requestImageUpload(activity, path);
    }
}
