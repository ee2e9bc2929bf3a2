/*
 * Routes the image request result to ProtectWeixinActivity's UI thread. WeixinFailureToastTask
 * shows the failure message, and WeixinImageTask loads the returned image.
 */
package app.mall.products;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.protect.ProtectWeixinActivity;

public class WeixinCallback implements ResultCallback<String> {
   public final ProtectWeixinActivity activity;

   public WeixinCallback(ProtectWeixinActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(String code, String message) {
      this.activity.runOnUiThread(new WeixinFailureToastTask(this, message));
   }

   @Override
   public void onSuccess(String result) {
      this.activity.runOnUiThread(new WeixinImageTask(this, result));
   }
}
