/*
 * On a failed conversation list load, toasts a fixed network message and calls onRefreshComplete
 * so the refresh view leaves its refreshing state.
 */
package app.chat.callback;

import app.util.UiUtil;

public class ConversationNetErrorTask implements Runnable {

  public final ConversationListCallback callback;

  public ConversationNetErrorTask(ConversationListCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    UiUtil.showToast(this.callback.activity.context, "请检查网络连接");
    this.callback.activity.refreshView.onRefreshComplete();
  }
}
