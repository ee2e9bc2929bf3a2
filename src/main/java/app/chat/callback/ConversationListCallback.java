/*
 * Routes the conversation list request's outcome onto the activity's UI thread: success hands the
 * raw JSON to ConversationListTask, and failure ignores the error details and runs
 * ConversationNetErrorTask.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.ConversationListActivity;

import app.api.ResultCallback;

public class ConversationListCallback implements ResultCallback<String> {

  public final ConversationListActivity activity;

  public ConversationListCallback(ConversationListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(String errorCode, String errorDescription) {
    this.activity.runOnUiThread(new ConversationNetErrorTask(this));
  }

  @Override
  public void onSuccess(String json) {
    this.activity.runOnUiThread(new ConversationListTask(this, json));
  }
}
