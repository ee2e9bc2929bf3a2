/*
 * Carries the outgoing message alongside the activity so the reply can act on it. Success posts
 * LiveRoomSendTask, which gives the message its server cid and shows it; failure posts
 * LiveRoomSendFailTask.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.LiveRoomActivity;
import com.dravodor.mobile.bean.MessageLiveRoom;

import app.api.ResultCallback;

public class LiveRoomSendCallback implements ResultCallback<String> {

  public final LiveRoomActivity activity;
  public final MessageLiveRoom message;

  public LiveRoomSendCallback(LiveRoomActivity activity, MessageLiveRoom message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void onFailure(String errorCode, String errorDescription) {
    this.activity.runOnUiThread(new LiveRoomSendFailTask(this));
  }

  @Override
  public void onSuccess(String json) {
    this.activity.runOnUiThread(new LiveRoomSendTask(this, json));
  }
}
