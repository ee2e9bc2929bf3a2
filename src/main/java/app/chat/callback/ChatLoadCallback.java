/*
 * Hands the chat history request's outcome to the activity's UI thread through runOnUiThread:
 * success posts a ChatLoadTask with the raw JSON, failure posts a ChatNetErrorTask and drops the
 * error code and description.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.ChatActivity;

import app.api.ResultCallback;

public class ChatLoadCallback implements ResultCallback<String> {

  public final ChatActivity activity;

  public ChatLoadCallback(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(String errorCode, String errorDescription) {
    this.activity.runOnUiThread(new ChatNetErrorTask(this));
  }

  @Override
  public void onSuccess(String json) {
    this.activity.runOnUiThread(new ChatLoadTask(this, json));
  }
}
