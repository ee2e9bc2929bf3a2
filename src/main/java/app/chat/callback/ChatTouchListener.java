/*
 * Hides the chat activity's keyboard on any touch of the attached view; onTouch returns false, so
 * the event still reaches the view's own handling.
 */
package app.chat.callback;

import android.view.MotionEvent;
import android.view.View;

import com.dravodor.mobile.activity.message.ChatActivity;

public class ChatTouchListener implements View.OnTouchListener {

  public final ChatActivity activity;

  public ChatTouchListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    ChatActivity.hideKeyboard(this.activity, view);
    return false;
  }
}
