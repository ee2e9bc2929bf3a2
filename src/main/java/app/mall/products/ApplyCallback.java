/*
 * Receives the apply-status request result and hands each outcome to the ProtectApplyActivity's UI
 * thread. A failure shows a fixed toast, and a success passes the raw JSON to ApplyResultTask.
 */
package app.mall.products;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.protect.ProtectApplyActivity;

public class ApplyCallback implements ResultCallback<String> {
   public final ProtectApplyActivity activity;

   public ApplyCallback(ProtectApplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(String code, String message) {
      // The failure code and message are dropped, because ApplyFailureToastTask shows its own
      // fixed text.
      this.activity.runOnUiThread(new ApplyFailureToastTask(this));
   }

   @Override
   public void onSuccess(String result) {
      this.activity.runOnUiThread(new ApplyResultTask(this, result));
   }
}
