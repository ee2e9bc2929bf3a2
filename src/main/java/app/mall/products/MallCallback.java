/*
 * Hands the mall product request result to ProtectMallActivity's UI thread. FailureToastTask shows
 * the failure message, and ProductListParseTask handles the raw success JSON.
 */
package app.mall.products;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.protect.ProtectMallActivity;

public class MallCallback implements ResultCallback<String> {
   public final ProtectMallActivity activity;

   public MallCallback(ProtectMallActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(String code, String message) {
      this.activity.runOnUiThread(new FailureToastTask(this, message));
   }

   @Override
   public void onSuccess(String result) {
      this.activity.runOnUiThread(new ProductListParseTask(this, result));
   }
}
