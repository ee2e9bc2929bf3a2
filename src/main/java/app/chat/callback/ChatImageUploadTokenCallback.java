package app.chat.callback;

import com.dravodor.mobile.activity.message.ChatActivity;

import app.api.ResultCallback;

/**
 * Callback whose success starts an upload with uid, nickname and the returned JSON.
 */
public class ChatImageUploadTokenCallback implements ResultCallback<String> {

  public final ChatActivity activity;
  public final String uid;
  public final String nickname;

  public ChatImageUploadTokenCallback(ChatActivity activity, String uid, String nickname) {
    this.activity = activity;
    this.uid = uid;
    this.nickname = nickname;
  }

  @Override
  public void onFailure(String errorCode, String errorDescription) {
    activity.runOnUiThread(new ChatErrorTask(this, errorDescription));
  }

  @Override
  public void onSuccess(String json) {
    activity.runOnUiThread(new ChatImageUploadTask(this, json));
  }
}
