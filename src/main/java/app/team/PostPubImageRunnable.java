package app.team;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

/**
 * Compresses a picked image on the calling thread, then uploads it under the given index.
 */
public class PostPubImageRunnable implements Runnable {

    public final TeamPostPubActivity activity;
    public final String path;
    public final int index;

    public PostPubImageRunnable(TeamPostPubActivity activity, String path, int index) {
        this.activity = activity;
        this.path = path;
        this.index = index;
    }

    @Override
    public void run() {
        // Fall back to the original file if compression fails
        String compressed = path;
        // An IOException keeps the original path, so the upload still goes ahead with the
        // uncompressed file.
        try {
            Compressor compressor = new Compressor(activity.context);
            compressed = compressor.compressToFile(new File(path)).getPath();
        } catch (IOException ignored) {
        }
        TeamPostPubActivity.sendImageRequest(activity, compressed, index);
    }
}
