/*
 * Last step of the chat image flow: the upload task creates it, and complete chooses between
 * sending the image message and showing the upload failure toast.
 */
package app.chat.callback;

import org.json.JSONObject;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.message.ChatActivity;

import app.util.UiUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

/**
 * Upload result handler: a successful result with a response means the upload worked, so the
 * image message is sent.
 */
public class ChatImageUploadCallback implements UpCompletionHandler {

  public final ChatImageUploadTask task;

  public ChatImageUploadCallback(ChatImageUploadTask task) {
    this.task = task;
  }

  @Override
  public void complete(String key, ResponseInfo info, JSONObject response) {
    // An OK status with a null response body still takes the failure branch.
    if (response != null && info.isOK()) {
      // The message uses the key chosen before the upload, not the key argument given to complete.
      ChatActivity.sendImage(this.task.callback.activity, this.task.callback.key);
    } else {
      UiUtil.showToastResource(this.task.callback.activity.context, R.string.avatar_upload_failure);
    }

    // Dismissed on both success and failure.
    UiUtil.dismissProgressDialog();
  }
}
