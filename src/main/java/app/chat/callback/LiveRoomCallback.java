/*
 * Bridges the live room's initial load reply to the UI thread: success runs LiveRoomLoadTask on
 * the JSON, failure runs LiveRoomNetErrorTask and discards the error code and description.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.LiveRoomActivity;

import app.api.ResultCallback;

public class LiveRoomCallback implements ResultCallback<String> {

  public final LiveRoomActivity activity;

  public LiveRoomCallback(LiveRoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(String errorCode, String errorDescription) {
    this.activity.runOnUiThread(new LiveRoomNetErrorTask(this));
  }

  @Override
  public void onSuccess(String json) {
    this.activity.runOnUiThread(new LiveRoomLoadTask(this, json));
  }
}
