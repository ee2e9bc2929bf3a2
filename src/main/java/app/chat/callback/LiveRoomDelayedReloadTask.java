/*
 * Posted by LiveRoomPollTask with a 10-second delay, it starts the next live room poll for the
 * task's activity.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.LiveRoomActivity;

public class LiveRoomDelayedReloadTask implements Runnable {

  public final LiveRoomPollTask task;

  public LiveRoomDelayedReloadTask(LiveRoomPollTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    LiveRoomActivity.pollMessages(this.task.callback.activity);
  }
}
