/*
 * Starts a video or cover upload on the UI thread, creating the shared uploader on first use and
 * building a unique storage key from the time, a random number and the node id.
 */
package app.activity.callback;

import com.qiniu.android.storage.UploadManager;

import java.util.Random;

public class VideoUploadRunnable implements Runnable {

    final RichtextUploadCallback outer;
    private final String token;

    public VideoUploadRunnable(RichtextUploadCallback outer, String token) {
        this.outer = outer;
        this.token = token;
    }

    @Override
    public void run() {

        if (outer.activity.uploader == null) {
            outer.activity.uploader = new UploadManager();
        }

        //生成随机数 毫秒时间和随机数
        int randomNumber = new Random().nextInt(10000);
        // The extension is whatever follows the last dot; a path with no dot yields the whole path
        // as the suffix.
        String[] suffix = outer.path.split("\\.");
        String fileName = System.currentTimeMillis() + "_" + randomNumber
                + "."
                + suffix[suffix.length - 1];
        String termUrl = !outer.isVideo ? "videoThumb/" + "richtext/" : "video/" + "richtext/";
        //url 约定
        String url = termUrl + (outer.activity.nodeId / 10000)
                + "/" + (outer.activity.nodeId / 100)
                + "/" + fileName;

        outer.activity.uploader.put(outer.path, url, token, new VideoUploadCallback(this, url), null);
    }
}
