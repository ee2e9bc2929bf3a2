/*
 * Toasts a fixed report-success message through the chat activity's context when the call returns,
 * ignoring the result object's contents.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.ChatActivity;

import app.callback.ResultCallback;
import app.util.UiUtil;

public class ChatReportCallback implements ResultCallback {
  public final ChatActivity activity;

  public ChatReportCallback(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result) {
    UiUtil.showToast(this.activity.context, "举报成功");
  }
}
