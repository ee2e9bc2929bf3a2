/*
 * On a failed send, toasts a fixed network message and dismisses the progress dialog; nothing here
 * adds the message to the list.
 */
package app.chat.callback;

import app.util.UiUtil;

public class LiveRoomSendFailTask implements Runnable {

  public final LiveRoomSendCallback callback;

  public LiveRoomSendFailTask(LiveRoomSendCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    UiUtil.showToast(this.callback.activity.context, "发送失败，请检查网络连接状况");
    UiUtil.dismissProgressDialog();
  }
}
