/*
 * Uploads one selected note image with its token, creating the activity's shared UploadManager on
 * first use. It builds a storage key from the user's uid, the current time, a random number and
 * the file extension, and passes that key to NoteImageUploadCallback.
 */
package app.note;

import java.util.Random;

import com.qiniu.android.storage.UploadManager;

public class UploadNoteImageTask implements Runnable {

    public final NoteCreateUploadCallback owner;
    public final String token;

    public UploadNoteImageTask(NoteCreateUploadCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        if (owner.activity.uploader == null)
            owner.activity.uploader = new UploadManager();

        // A random suffix from 0 to 9999 makes key clashes less likely for uploads started in the
        // same millisecond.
        int random = new Random().nextInt(10000);
        // The extension is the text after the last dot. A path with no dot yields the whole path
        // as the extension.
        String[] ss = owner.filePath.split("\\.");
        String saveKey = System.currentTimeMillis() + "_" + random + "." + ss[ss.length - 1];
        // key: note/upload/<uid / 10000>/<uid / 100>/<time>_<random>.<extension>
        String imageKey = "note/upload/" + owner.activity.userInfo.getUid() / 10000
                + "/" + owner.activity.userInfo.getUid() / 100
                + "/" + saveKey;
        // For a uid of 1234567, the key starts note/upload/123/12345/.
        owner.activity.uploader.put(
                owner.filePath,
                imageKey,
                token,
                new NoteImageUploadCallback(this, imageKey),
                null
        );
    }
}
