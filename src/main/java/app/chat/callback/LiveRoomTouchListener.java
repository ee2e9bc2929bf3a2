/*
 * Any touch on the attached view hides the live room keyboard through
 * LiveRoomActivity.hideKeyboard; returning false leaves the event unconsumed for other handling.
 */
package app.chat.callback;

import android.view.MotionEvent;
import android.view.View;

import com.dravodor.mobile.activity.message.LiveRoomActivity;

public class LiveRoomTouchListener implements View.OnTouchListener {

  public final LiveRoomActivity activity;

  public LiveRoomTouchListener(LiveRoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    LiveRoomActivity.hideKeyboard(this.activity, view);
    return false;
  }
}
