/*
 * Forwards a click on whatever view it is attached to into ChatActivity.showReportDialog for the
 * activity given at construction.
 */
package app.chat.callback;

import android.view.View;

import com.dravodor.mobile.activity.message.ChatActivity;

/**
 * Click listener that opens the chat report dialog.
 */
public class ChatClickListener implements View.OnClickListener {

  public final ChatActivity activity;

  public ChatClickListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ChatActivity.showReportDialog(this.activity);
  }
}
