package app.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Files the app saves for the user.
 */
public class FileUtil {

    /** Makes a file just saved (e.g. a downloaded picture) known to the gallery. */
    public static void handleSavedFile(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
