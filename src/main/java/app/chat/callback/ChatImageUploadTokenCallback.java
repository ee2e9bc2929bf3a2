/*
 * First step of the chat image flow: it holds the chat screen, local path and remote key until the
 * token reply arrives, then posts the matching task to the UI thread.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.ChatActivity;

import app.api.ResultCallback;

/**
 * Callback whose success starts an upload with path, key and the returned JSON.
 */
public class ChatImageUploadTokenCallback implements ResultCallback<String> {

  public final ChatActivity activity;
  public final String path;
  public final String key;

  public ChatImageUploadTokenCallback(ChatActivity activity, String path, String key) {
    this.activity = activity;
    this.path = path;
    this.key = key;
  }

  @Override
  public void onFailure(String errorCode, String errorDescription) {
    // errorCode is dropped; ChatErrorTask receives only the description.
    activity.runOnUiThread(new ChatErrorTask(this, errorDescription));
  }

  @Override
  public void onSuccess(String token) {
    activity.runOnUiThread(new ChatImageUploadTask(this, token));
  }
}
