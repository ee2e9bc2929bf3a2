/*
 * Interprets the apply form submission response on the UI thread. With return_code 1000 it
 * switches the form through applyFormMode and toasts success; other codes toast return_info.
 */
package app.mall.products;

import org.json.JSONObject;

import app.util.UiUtil;

import com.dravodor.mobile.activity.protect.ProtectApplyActivity;

public class SubmitResultTask implements Runnable {
   public final SubmitCallback owner;
   public final String json;

   public SubmitResultTask(SubmitCallback owner, String json) {
      this.owner = owner;
      this.json = json;
   }

   @Override
   public void run() {
      JSONObject response;
      try {
         response = new JSONObject(this.json);
      } catch (Exception e) {
         return;
      }

      try {
         if (response.getInt("return_code") == 1000) {
            // applyFormMode gets the fixed value 1 here, whereas ApplyResultTask passes the
            // server's data.status.
            ProtectApplyActivity.applyFormMode(this.owner.activity, 1);
            UiUtil.showToast(this.owner.activity.context, "提交成功");
         } else {
            UiUtil.showToast(this.owner.activity.context, response.getString("return_info"));
         }

         this.owner.activity.hideLoading();
      } catch (Exception e) {
      }
   }
}
