package app.chat.callback;

import d.n.a.e.x;

/**
 * Starts an upload with the helper, creating it once on first use.
 */
public class ChatAvatarUploadTask implements Runnable {
  public final ChatCallback callback;
  public final String json;

  public ChatAvatarUploadTask(ChatCallback callback, String json) {
    this.callback = callback;
    this.json = json;
  }

  @Override
  public void run() {
    if (this.callback.activity.helper == null) {
      this.callback.activity.helper = new x();
    }

    // The JSON returned by the request is passed to the upload as its third argument.
    this.callback.activity.helper.a(this.callback.uid, this.callback.nickname, this.json, new AvatarUploadCallback(this), null);
  }
}
