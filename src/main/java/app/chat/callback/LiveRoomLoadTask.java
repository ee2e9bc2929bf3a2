/*
 * Applies the initial live room reply on the UI thread: it stores the room, appends the first
 * messages and starts the polling loop once. Parsing only happens for return_code 1000, and
 * exceptions are swallowed. The progress dialog is dismissed at the end unless the room turns out
 * to be missing.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.LiveRoomActivity;
import com.dravodor.mobile.bean.LiveRoom;
import com.dravodor.mobile.bean.MessageLiveRoom;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class LiveRoomLoadTask implements Runnable {

  public final LiveRoomCallback callback;
  public final String json;

  public LiveRoomLoadTask(LiveRoomCallback callback, String data) {
    this.callback = callback;
    json = data;
  }

  @Override
  public void run() {
    try {
      JSONObject response = new JSONObject(this.json);
      if (response.getInt("return_code") == 1000) {
        JSONObject data = new JSONObject(response.getString("data"));
        this.callback.activity.room = JsonUtil.parseObject(data.getString("live_room"), new LiveRoom());
        // A null room closes the activity and returns early, so the dismissProgressDialog after
        // the try block is not reached on this path.
        if (this.callback.activity.room == null) {
          UiUtil.showToast(this.callback.activity.context, "直播室不存在");
          this.callback.activity.finish();
          return;
        }

        List<MessageLiveRoom> messageLiveRooms = JsonUtil.parseList(data.getString("message_list"), new MessageLiveRoom());
        if (messageLiveRooms.size() > 0) {
          this.callback.activity.messages.addAll(messageLiveRooms);
          // lastCid records the cid of the newest message, which is the last entry in the list.
          this.callback.activity.lastCid = this.callback.activity.messages.get(this.callback.activity.messages.size() - 1).getCid();
          this.callback.activity.adapter.notifyDataSetChanged();
          this.callback.activity.messageList.setSelection(messageLiveRooms.size() - 1);
        }

        // isPolling keeps repeated loads from starting a second poll loop; once started, each poll
        // reply schedules the next poll itself.
        if (!this.callback.activity.isPolling) {
          this.callback.activity.isPolling = true;
          LiveRoomActivity.pollMessages(this.callback.activity);
        }
      }
    } catch (Exception e) {
    }

    UiUtil.dismissProgressDialog();
  }
}
