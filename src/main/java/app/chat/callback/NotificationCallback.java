/*
 * Passes the notification list reply to the UI thread. Success logs the raw data under the tag
 * profile and runs NotificationLoadTask. Failure runs NotificationErrorTask with the error
 * description as the toast text.
 */
package app.chat.callback;

import android.util.Log;

import com.dravodor.mobile.activity.message.NotificationActivity;

import app.api.ResultCallback;

public class NotificationCallback implements ResultCallback<String> {

  public final NotificationActivity activity;

  public NotificationCallback(NotificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(String errorCode, String errorDescription) {
    activity.runOnUiThread(new NotificationErrorTask(this, errorDescription));
  }

  @Override
  public void onSuccess(String data) {
    Log.e("profile", "data = " + data);
    activity.runOnUiThread(new NotificationLoadTask(this, data));
  }
}
