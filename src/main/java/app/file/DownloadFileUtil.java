/*
 * A single static helper that broadcasts a media scanner intent for a file path, so the system
 * indexes the file.
 */
package app.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Makes a downloaded or saved file show up in the phone's gallery.
 */
public class DownloadFileUtil {

    /**
     * Asks the media scanner to add the file at path to the gallery. Nothing happens for an empty
     * path.
     */
    public static void saveToGallery(Context context, String path) {
        if (path == null || path.length() == 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }
}
