/*
 * Runs when LiveRoomPollScheduler's 10-second delay ends after a failed poll, and calls
 * pollMessages for the scheduler's activity to try again.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.LiveRoomActivity;

public class LiveRoomRefreshTask implements Runnable {

  public final LiveRoomPollScheduler scheduler;

  public LiveRoomRefreshTask(LiveRoomPollScheduler scheduler) {
    this.scheduler = scheduler;
  }

  @Override
  public void run() {
    LiveRoomActivity.pollMessages(this.scheduler.callback.activity);
  }
}
