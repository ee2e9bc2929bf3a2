/*
 * Runs on the chat screen's UI thread after the token request succeeds and uploads callback.path
 * under callback.key; completion goes to a ChatImageUploadCallback that holds this task.
 */
package app.chat.callback;

import com.qiniu.android.storage.UploadManager;

/**
 * Starts an upload with the uploader, creating it once on first use.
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
    // The uploader lives on the activity, so every chat image sent from that screen shares it.
    if (this.callback.activity.uploader == null) {
      this.callback.activity.uploader = new UploadManager();
    }

    // The upload token returned by the request is passed to the upload as its third argument.
    this.callback.activity.uploader.put(this.callback.path, this.callback.key, this.token, new ChatImageUploadCallback(this), null);
  }
}
