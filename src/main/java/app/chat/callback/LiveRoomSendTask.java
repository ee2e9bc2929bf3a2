package app.chat.callback;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * Handles the send response: on success appends the sent message locally with the server's cid.
 */
public class LiveRoomSendTask implements Runnable {

  public final LiveRoomSendCallback callback;
  public final String json;

  public LiveRoomSendTask(LiveRoomSendCallback callback, String json) {
    this.callback = callback;
    this.json = json;
  }

  @Override
  public void run() {
    try {
      JSONObject response = new JSONObject(this.json);
      if (response.getInt("return_code") == 1000) {
        JSONObject data = new JSONObject(response.getString("data"));
        // lastCid stays, so the next poll still brings what others posted before this message; by
        // its cid, LiveRoomPollTask puts the server's copy in place of this one.
        this.callback.message.setCid(data.getInt("cid"));
        this.callback.activity.messages.add(this.callback.message);
        this.callback.activity.adapter.notifyDataSetChanged();
        this.callback.activity.messageList.setSelection(this.callback.activity.messageList.getCount() - 1);
      } else {
        UiUtil.showToast(this.callback.activity.context, response.getString("return_info"));
      }
    } catch (Exception e) {
    }

    UiUtil.dismissProgressDialog();
  }
}
