/*
 * Uploads one note file with the token. It builds a key from the time, a random number, the user
 * id and the file's extension, then passes it to the activity's UploadManager. Completion goes to
 * NoteUploadCallback.
 */
package app.note;

import com.qiniu.android.storage.UploadManager;
import java.util.Random;

public class NoteUploadTask implements Runnable {
    public final NoteUploadRequest request;
    public final String token;

    public NoteUploadTask(NoteUploadRequest request, String token) {
        this.request = request;
        this.token = token;
    }

    @Override
    public void run() {
        // Creates the UploadManager on first use and keeps it on the activity, so later uploads
        // reuse it.
        if (request.activity.uploader == null) {
            request.activity.uploader = new UploadManager();
        }

        int randomNum = new Random().nextInt(10000);
        // The extension is the last dot-separated part, so "clip.mp4" gives "mp4". A path with no
        // dot makes the whole path the extension.
        String[] parts = request.filePath.split("\\.");
        String imagePath = System.currentTimeMillis() + "_" + randomNum + "." + parts[parts.length - 1];

        // For uid 1234567 a video key becomes "video/note/123/12345/<millis>_<rand>.mp4", because
        // integer division by 10000 gives 123 and by 100 gives 12345.
        imagePath = (request.isVideo ? "video/note/" : "videoThumb/note/")
                + "" + request.activity.userInfo.getUid() / 10000 + "/"
                + "" + request.activity.userInfo.getUid() / 100 + "/"
                + imagePath;
        // The same key is the object name and is handed to the callback, which stores it as the
        // note's URL value.
        request.activity.uploader.put(request.filePath, imagePath, token,
                new NoteUploadCallback(this, imagePath),
                null);
    }
}
