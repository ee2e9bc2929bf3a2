/*
 * On the UI thread, merges a page of older chat messages in front of the activity's list, then
 * runs the read and visibility steps that follow every load attempt. The JSON is only applied when
 * return_code is 1000, and any parse or lookup exception is swallowed. A bad reply skips the
 * merge, but the steps after the try block still run and the progress dialog is dismissed either
 * way.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.ChatActivity;
import com.dravodor.mobile.activity.message.ConversationListActivity;
import com.dravodor.mobile.bean.MessageContent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ChatLoadTask implements Runnable {

  public final ChatLoadCallback callback;
  public final String json;

  public ChatLoadTask(ChatLoadCallback callback, String data) {
    this.callback = callback;
    json = data;
  }

  @Override
  public void run() {
    try {
      JSONObject response = new JSONObject(this.json);
      if (response.getInt("return_code") == 1000) {
        JSONObject data = new JSONObject(response.getString("data"));
        List<MessageContent> messageContents = JsonUtil.parseList(data.getString("message_list"), new MessageContent());
        if (messageContents.size() > 0) {
          // older messages go in front of the ones already shown
          List<MessageContent> tempList = new ArrayList<>();
          tempList.addAll(this.callback.activity.messages);
          this.callback.activity.messages.clear();
          this.callback.activity.messages.addAll(messageContents);
          this.callback.activity.messages.addAll(tempList);
          // After the prepend, index 0 holds the oldest loaded message, so lastId takes its cid.
          this.callback.activity.lastId = this.callback.activity.messages.get(0).getCid();
          // A page shorter than PAGE_SIZE means no older history remains, so canLoadHistory turns
          // false and stays false.
          if (messageContents.size() < ChatActivity.PAGE_SIZE) {
            this.callback.activity.canLoadHistory = false;
          }
          this.callback.activity.adapter.notifyDataSetChanged();
          // Selecting the last of the new rows keeps the view at the boundary between the new and
          // the old messages; with 5 new messages, row 4 is selected.
          this.callback.activity.messageList.setSelection(messageContents.size() - 1);
        }
      }
    } catch (Exception e) {
    }

    // isVisible guards a one-time call to readNewMessage, so later loads on the same activity skip
    // it.
    if (!this.callback.activity.isVisible) {
      this.callback.activity.isVisible = true;
      ChatActivity.readNewMessage(this.callback.activity);
    }

    // currentInstance can be null, so the conversation for toUid is only marked read when an
    // instance is present.
    ConversationListActivity conversationList = ConversationListActivity.currentInstance;
    if (conversationList != null) {
      conversationList.markConversationRead(this.callback.activity.toUid);
    }

    ChatActivity.handleNodeIntent(this.callback.activity);
    UiUtil.dismissProgressDialog();
  }
}
