/*
 * After a failed poll, schedules LiveRoomRefreshTask 10,000 ms later on a Handler of the current,
 * UI, thread, which keeps polling alive.
 */
package app.chat.callback;

import android.os.Handler;

public class LiveRoomPollScheduler implements Runnable {

  public final LiveRoomPollCallback callback;

  public LiveRoomPollScheduler(LiveRoomPollCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    (new Handler()).postDelayed(new LiveRoomRefreshTask(this), 10000L);
  }
}
