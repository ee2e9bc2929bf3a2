/*
 * Merges one poll reply into the live room list on the UI thread and always schedules the next
 * poll 10 seconds later. Exceptions are swallowed before the postDelayed, so a failed parse
 * doesn't stop the loop.
 */
package app.chat.callback;

import android.os.Handler;

import com.dravodor.mobile.bean.MessageLiveRoom;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;

public class LiveRoomPollTask implements Runnable {

  public final LiveRoomPollCallback callback;
  public final String json;

  public LiveRoomPollTask(LiveRoomPollCallback callback, String s) {
    this.callback = callback;
    json = s;
  }

  @Override
  public void run() {
    try {
      JSONObject response = new JSONObject(this.json);
      if (response.getInt("return_code") == 1000) {
        JSONObject data = new JSONObject(response.getString("data"));
        if (data.has("message_list")) {
          List<MessageLiveRoom> messages = JsonUtil.parseList(data.getString("message_list"), new MessageLiveRoom());
          // A message sent from this screen is shown since its send (LiveRoomSendTask); its copy
          // here, in the server's order, takes its place.
          for (MessageLiveRoom message : messages) {
            // Scans backward so that remove(i) doesn't shift indexes still to be checked; every
            // entry with a matching cid is dropped.
            for (int i = this.callback.activity.messages.size() - 1; i >= 0; i--) {
              if (this.callback.activity.messages.get(i).getCid() == message.getCid()) this.callback.activity.messages.remove(i);
            }
          }
          this.callback.activity.messages.addAll(messages);
          this.callback.activity.adapter.notifyDataSetChanged();
          // getCount() counts all rows, so the selection goes to the bottom row.
          this.callback.activity.messageList.setSelection(this.callback.activity.messageList.getCount() - 1);
          // lastCid moves to the cid of the last message in this reply.
          this.callback.activity.lastCid = messages.get(messages.size() - 1).getCid();
        }
      }
    } catch (Exception ignored) {
    }

    new Handler().postDelayed(new LiveRoomDelayedReloadTask(this), 10000L);
  }
}
