/*
 * Routes the guide list request result to ProtectGuideActivity's UI thread. GuideFailureTask
 * toasts the failure message, and GuideListTask appends the parsed guides.
 */
package app.mall.products;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.protect.ProtectGuideActivity;

public class GuideCallback implements ResultCallback<String> {
   public final ProtectGuideActivity activity;

   public GuideCallback(ProtectGuideActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(String code, String message) {
      this.activity.runOnUiThread(new GuideFailureTask(this, message));
   }

   @Override
   public void onSuccess(String result) {
      this.activity.runOnUiThread(new GuideListTask(this, result));
   }
}
