/*
 * Adapter listener for the resend action on a chat message; it passes the cid it is given to
 * ChatActivity.resend for this screen and does no lookup of its own.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.ChatActivity;

import app.adapter.MessageAdapter;

/**
 * Forwards a resend request for a message, given by cid, to the chat screen.
 */
public class ChatResendListener implements MessageAdapter.OnResendListener {
  public final ChatActivity activity;

  public ChatResendListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResend(long cid) {
    ChatActivity.resend(this.activity, cid);
  }
}
