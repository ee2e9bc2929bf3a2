/*
 * Runs on the UI thread once an upload token arrives, builds a storage key for the reply image and
 * starts the Qiniu upload, which reports to ConsultReplyUploadCallback.
 */
package app.consult.ui;

import java.util.Random;

import com.qiniu.android.storage.UploadManager;

/**
 * 开始上传
 */
public class ConsultReplyUploadTask implements Runnable {
    public final ConsultReplyUploadTokenCallback callback;
    public final String token;

    public ConsultReplyUploadTask(ConsultReplyUploadTokenCallback callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        // 初始化上传实例
        if (callback.activity.uploader == null) {
            // Created once and stored on the activity, so later images reuse it.
            callback.activity.uploader = new UploadManager();
        }
        Random random = new Random();
        int x = random.nextInt(10000);
        String[] s_arry = callback.filePath.split("\\.");
        String fileName = System.currentTimeMillis() + "_" + x + "." + s_arry[s_arry.length - 1];
        // Uses the same key layout as the consult upload: uid 1234567 gives
        // consult/upload/123/12345/, then the millisecond time, an underscore, a random number
        // from 0 to 9999 and the text after the last dot.
        String key = "consult/upload/" + (callback.activity.userInfo.getUid() / 10000) + "/" + (callback.activity.userInfo.getUid() / 100) + "/" + fileName;
        callback.activity.uploader.put(callback.filePath, key, token, new ConsultReplyUploadCallback(this, key), null);
    }
}
