/*
 * Shows a fixed network-check toast on the UI thread after a failed chat load and dismisses the
 * progress dialog.
 */
package app.chat.callback;

import app.util.UiUtil;

public class ChatNetErrorTask implements Runnable {

  public final ChatLoadCallback callback;

  public ChatNetErrorTask(ChatLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    UiUtil.showToast(this.callback.activity.context, "请检查网络连接");
    UiUtil.dismissProgressDialog();
  }
}
