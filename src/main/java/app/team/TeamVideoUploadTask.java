package app.team;

import com.qiniu.android.storage.UploadManager;

import java.util.Random;

/**
 * Uploads the file at filePath to storage. Here token is the server's success response, also passed
 * as the token argument to put.
 */
public class TeamVideoUploadTask implements Runnable {
    public final TeamPostPubCallback parent;
    public final String token;

    public TeamVideoUploadTask(TeamPostPubCallback parent, String token) {
        this.parent = parent;
        this.token = token;
    }

    @Override
    public void run() {
        if (this.parent.activity.uploader == null) {
            this.parent.activity.uploader = new UploadManager();
        }
        int randomKey = new Random().nextInt(10000);
        String[] pathNodes = this.parent.filePath.split("\\.");
        // The extension is the text after the last dot of filePath, for example "a.b.mp4" gives "mp4".
        String fileName = System.currentTimeMillis() + "_" + randomKey + "." + pathNodes[pathNodes.length - 1];
        // key: <folder>/<uid / 10000>/<uid / 100>/<time>_<random>.<extension>
        String key = (!this.parent.isVideo ? "videoThumb/forum/" : "video/forum/") + (this.parent.activity.userInfo.getUid() / 10000) + "/" + (this.parent.activity.userInfo.getUid() / 100) + "/" + fileName;
        this.parent.activity.uploader.put(this.parent.filePath, key, this.token, new TeamVideoUploadListener(this, key), null);
    }
}
