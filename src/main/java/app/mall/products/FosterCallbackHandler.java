package app.mall.products;

import app.api.ResultCallback;

import app.util.UiUtil;

import com.dravodor.mobile.activity.protect.ProtectFosterActivity;

/**
 * Result callback for foster submission; success is posted to the UI thread, but onFailure touches
 * views directly.
 */
public class FosterCallbackHandler implements ResultCallback<String> {
   public final ProtectFosterActivity activity;

   public FosterCallbackHandler(ProtectFosterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(String code, String message) {
      UiUtil.showToast(this.activity.context, message);
      this.activity.hideLoading();
   }

   @Override
   public void onSuccess(String result) {
      this.activity.runOnUiThread(new FosterResultTask(this, result));
   }
}
