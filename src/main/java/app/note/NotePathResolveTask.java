/*
 * Compresses the chosen file with Compressor and passes the resulting path to
 * accessRequestImageUploadToken. If compression throws IOException, the original path goes on
 * unchanged.
 */
package app.note;

import com.dravodor.mobile.activity.note.NoteCreateActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

/**
 * Converts the chosen file off the calling path, then hands the result to requestImageUploadToken.
 */
public class NotePathResolveTask implements Runnable {
    public final NoteCreateActivity activity;
    public final String path;

    public NotePathResolveTask(NoteCreateActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        // Starts as the original path so the token request still gets a usable file when
        // compression fails.
        String newPath = path;
        try {
            File newFile = new Compressor(activity.context).compressToFile(new File(path));
            newPath = newFile.getPath();
        } catch (IOException e) {
        }
        // Reached on both the success and the IOException path, so a token is always requested
        // once per run.
        NoteCreateActivity.accessRequestImageUploadToken(activity, newPath);
    }
}
