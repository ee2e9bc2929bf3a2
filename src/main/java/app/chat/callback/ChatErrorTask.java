/*
 * Runs on the UI thread to show the given message as a toast through the callback's activity
 * context, then dismisses the shared progress dialog.
 */
package app.chat.callback;

import app.util.UiUtil;

public class ChatErrorTask implements Runnable {
  public final ChatImageUploadTokenCallback callback;
  public final String message;

  public ChatErrorTask(ChatImageUploadTokenCallback callback, String message) {
    this.callback = callback;
    this.message = message;
  }

  @Override
  public void run() {
    UiUtil.showToast(this.callback.activity.context, message);
    UiUtil.dismissProgressDialog();
  }
}
