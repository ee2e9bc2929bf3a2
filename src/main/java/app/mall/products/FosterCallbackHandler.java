/*
 * Bridges the foster submission request to ProtectFosterActivity. FosterFailureTask shows the
 * server's failure message, and the raw success JSON goes to FosterResultTask for interpretation.
 */
package app.mall.products;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.protect.ProtectFosterActivity;

/**
 * Result callback for foster submission; both outcomes run on the UI thread.
 */
public class FosterCallbackHandler implements ResultCallback<String> {
   public final ProtectFosterActivity activity;

   public FosterCallbackHandler(ProtectFosterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(String code, String message) {
      this.activity.runOnUiThread(new FosterFailureTask(this, message));
   }

   @Override
   public void onSuccess(String result) {
      this.activity.runOnUiThread(new FosterResultTask(this, result));
   }
}
