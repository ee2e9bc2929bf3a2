/*
 * Runs on the UI thread after a failed service request: it shows the error text as a toast and
 * stops the pull-to-refresh spinner.
 */
package app.home;

import app.util.UiUtil;

public class ErrorToastTask implements Runnable {
  public final ServiceCallback callback;
  public final String message;

  public ErrorToastTask(ServiceCallback callback, String message) {
    this.callback = callback;
    this.message = message;
  }

  @Override
  public void run() {
    UiUtil.showToast(callback.fragment.context, message);
    callback.fragment.scrollWrap.onRefreshComplete();
  }
}
