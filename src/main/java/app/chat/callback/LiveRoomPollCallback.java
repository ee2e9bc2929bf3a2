/*
 * Feeds each poll reply back into the loop: success posts LiveRoomPollTask with the JSON, failure
 * posts LiveRoomPollScheduler, so either way another poll is queued 10 seconds later.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.LiveRoomActivity;

import app.api.ResultCallback;

public class LiveRoomPollCallback implements ResultCallback<String> {

  public final LiveRoomActivity activity;

  public LiveRoomPollCallback(LiveRoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(String errorCode, String errorDescription) {
    this.activity.runOnUiThread(new LiveRoomPollScheduler(this));
  }

  @Override
  public void onSuccess(String json) {
    this.activity.runOnUiThread(new LiveRoomPollTask(this, json));
  }
}
