package app.team;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;

import e.a.a.d_2;

import java.io.File;
import java.io.IOException;

/**
 * Compresses a picked image on the calling thread, then uploads it under the given type.
 */
public class PostPubImageRunnable implements Runnable {

    public final TeamPostPubActivity activity;
    public final String path;
    public final int type;

    public PostPubImageRunnable(TeamPostPubActivity activity, String path, int type) {
        this.activity = activity;
        this.path = path;
        this.type = type;
    }

    @Override
    public void run() {
        // Fall back to the original file if compression fails
        String compressed = path;
        // An IOException keeps the original path, so the upload still goes ahead with the
        // uncompressed file.
        try {
            d_2 compressor = new d_2(activity.context);
            compressed = compressor.c(new File(path)).getPath();
        } catch (IOException ignored) {
        }
        TeamPostPubActivity.invokeUploadImage(activity, compressed, type);
    }
}
