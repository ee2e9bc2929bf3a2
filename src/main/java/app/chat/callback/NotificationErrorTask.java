/*
 * Shows the failure description as a toast and calls onRefreshComplete on the notification list so
 * its refreshing state ends.
 */
package app.chat.callback;

import app.util.UiUtil;

public class NotificationErrorTask implements Runnable {
  public final String error;
  public final NotificationCallback callback;

  public NotificationErrorTask(NotificationCallback callback, String error) {
    this.callback = callback;
    this.error = error;
  }

  @Override
  public void run() {
    UiUtil.showToast(this.callback.activity.context, error);
    this.callback.activity.listView.onRefreshComplete();
  }
}
