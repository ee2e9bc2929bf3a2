package app.chat.callback;

import com.qiniu.android.storage.UploadManager;

/**
 * Starts an upload with the helper, creating it once on first use.
 */
public class ChatImageUploadTask implements Runnable {
  public final ChatImageUploadTokenCallback callback;
  public final String json;

  public ChatImageUploadTask(ChatImageUploadTokenCallback callback, String json) {
    this.callback = callback;
    this.json = json;
  }

  @Override
  public void run() {
    if (this.callback.activity.helper == null) {
      this.callback.activity.helper = new UploadManager();
    }

    // The JSON returned by the request is passed to the upload as its third argument.
    this.callback.activity.helper.put(this.callback.path, this.callback.key, this.json, new ChatImageUploadCallback(this), null);
  }
}
