/*
 * After a failed initial live room load, shows the fixed network toast on the UI thread and
 * dismisses the progress dialog.
 */
package app.chat.callback;

import app.util.UiUtil;

public class LiveRoomNetErrorTask implements Runnable {

  public final LiveRoomCallback callback;

  public LiveRoomNetErrorTask(LiveRoomCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    UiUtil.showToast(this.callback.activity.context, "请检查网络连接");
    UiUtil.dismissProgressDialog();
  }
}
