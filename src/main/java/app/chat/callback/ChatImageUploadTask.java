package app.chat.callback;

import com.qiniu.android.storage.UploadManager;

/**
 * Starts an upload with the helper, creating it once on first use.
 */
public class ChatImageUploadTask implements Runnable {
  public final ChatImageUploadTokenCallback callback;
  public final String token;

  public ChatImageUploadTask(ChatImageUploadTokenCallback callback, String token) {
    this.callback = callback;
    this.token = token;
  }

  @Override
  public void run() {
    if (this.callback.activity.helper == null) {
      this.callback.activity.helper = new UploadManager();
    }

    // The upload token returned by the request is passed to the upload as its third argument.
    this.callback.activity.helper.put(this.callback.path, this.callback.key, this.token, new ChatImageUploadCallback(this), null);
  }
}
