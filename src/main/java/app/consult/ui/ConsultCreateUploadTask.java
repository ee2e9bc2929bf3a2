/*
 * Runs on the UI thread once an upload token arrives, builds a storage key for the file and starts
 * the Qiniu upload, which reports to ConsultCreateUploadCallback.
 */
package app.consult.ui;

import java.util.Random;

import com.qiniu.android.storage.UploadManager;

/**
 * 开始上传
 */
public class ConsultCreateUploadTask implements Runnable {
    public final ConsultCreateUploadTokenCallback callback;
    public final String token;

    public ConsultCreateUploadTask(ConsultCreateUploadTokenCallback callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        // 初始化上传实例
        if (callback.activity.uploader == null) {
            // Created once and kept on the activity, so every later image reuses the same manager.
            callback.activity.uploader = new UploadManager();
        }
        Random random = new Random();
        int x = random.nextInt(10000);
        String[] s_arry = callback.filePath.split("\\.");
        String fileName = System.currentTimeMillis() + "_" + x + "." + s_arry[s_arry.length - 1];
        // Integer division groups keys by uid. For example, uid 1234567 gives
        // consult/upload/123/12345/, followed by the millisecond time, a random number from 0 to
        // 9999 and the text after the last dot of the path.
        String key = "consult/upload/" + (callback.activity.user.getUid() / 10000) + "/" + (callback.activity.user.getUid() / 100) + "/" + fileName;
        callback.activity.uploader.put(callback.filePath, key, token, new ConsultCreateUploadCallback(this, key), null);
    }
}
