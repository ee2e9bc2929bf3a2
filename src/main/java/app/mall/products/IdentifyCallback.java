/*
 * Sends the identify request result to ProtectIdentifyActivity's UI thread. IdentifyFailureTask
 * shows the failure message, and IdentifyResultTask handles the raw success JSON.
 */
package app.mall.products;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.protect.ProtectIdentifyActivity;

public class IdentifyCallback implements ResultCallback<String> {
   public final ProtectIdentifyActivity activity;

   public IdentifyCallback(ProtectIdentifyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(String code, String message) {
      this.activity.runOnUiThread(new IdentifyFailureTask(this, message));
   }

   @Override
   public void onSuccess(String result) {
      this.activity.runOnUiThread(new IdentifyResultTask(this, result));
   }
}
