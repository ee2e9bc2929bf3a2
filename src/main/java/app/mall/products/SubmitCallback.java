/*
 * Passes the apply form submission result to ProtectApplyActivity's UI thread. A failure ignores
 * the server's code and message and shows SubmitFailureTask's fixed text; a success goes to
 * SubmitResultTask.
 */
package app.mall.products;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.protect.ProtectApplyActivity;

public class SubmitCallback implements ResultCallback<String> {
   public final ProtectApplyActivity activity;

   public SubmitCallback(ProtectApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(String code, String message) {
      this.activity.runOnUiThread(new SubmitFailureTask(this));
   }

   @Override
   public void onSuccess(String result) {
      this.activity.runOnUiThread(new SubmitResultTask(this, result));
   }
}
