/*
 * Starts the storage upload of one image once its token has arrived. It builds a per-user object
 * key and calls UploadManager.put, and MatingEditUploadListener receives the outcome.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingEditActivity;

import com.qiniu.android.storage.UploadManager;

import java.util.Random;

public class MatingEditUploadTask implements Runnable {

    public final MatingEditUploadCallback parent;
    public final String token;

    public MatingEditUploadTask(MatingEditUploadCallback parent, String token) {
        this.parent = parent;
        this.token = token;
    }

    @Override
    public void run() {
        MatingEditActivity activity = parent.activity;
        // The UploadManager is created on first use and kept on the activity, so later uploads
        // reuse it.
        if(activity.uploader == null) {
            activity.uploader = new UploadManager();
        }
        Random random = new Random();
        // This gives a value from 0 to 9999. It is added to the timestamp so that two keys made in
        // the same millisecond are unlikely to clash.
        int randomInt = random.nextInt(10000);
        // The extension is whatever follows the last dot. A path with no dot yields the whole path
        // as the extension.
        String[] split = parent.path.split("\\.");
        String prefix = System.currentTimeMillis() + "_" + randomInt + "." + split[split.length-1];
        // key layout: mating/<uid / 10000>/<uid / 100>/<time>_<random>.<extension>
        String url = "mating/" + (activity.user.getUid()/10000) + "/" + (activity.user.getUid()/100) + "/" + prefix;
        // For uid 123456 the key starts with mating/12/1234/. The final null means no extra upload
        // options.
        parent.activity.uploader.put(parent.path, url, token, new MatingEditUploadListener(this, url), null);
    }
}
