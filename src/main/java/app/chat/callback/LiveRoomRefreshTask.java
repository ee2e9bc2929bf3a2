package app.chat.callback;

import com.dravodor.mobile.activity.message.LiveRoomActivity;

/**
 * Delayed step that retries the live room poll after a failed poll.
 */
public class LiveRoomRefreshTask implements Runnable {

  public final LiveRoomPollScheduler task;

  public LiveRoomRefreshTask(LiveRoomPollScheduler task) {
    this.task = task;
  }

  @Override
  public void run() {
    LiveRoomActivity.pollMessages(this.task.callback.activity);
  }
}
