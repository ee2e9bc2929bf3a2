/*
 * Interprets the foster submission response on the UI thread. With return_code 1000 it toasts
 * success and finishes the activity; with any other code it toasts the server's return_info.
 */
package app.mall.products;

import org.json.JSONObject;

import app.util.UiUtil;

public class FosterResultTask implements Runnable {
   public final FosterCallbackHandler owner;
   public final String json;

   public FosterResultTask(FosterCallbackHandler owner, String json) {
      this.owner = owner;
      this.json = json;
   }

   @Override
   public void run() {
      JSONObject response;
      try {
         response = new JSONObject(this.json);
      } catch (Exception e) {
         // hideLoading is called on every path: here for unparsable JSON, and at the end after
         // success, another code or a swallowed field error.
         this.owner.activity.hideLoading();
         return;
      }

      try {
         if (response.getInt("return_code") == 1000) {
            UiUtil.showToast(this.owner.activity.context, "提交成功");
            this.owner.activity.finish();
         } else {
            UiUtil.showToast(this.owner.activity.context, response.getString("return_info"));
         }
      } catch (Exception e) {
      }

      this.owner.activity.hideLoading();
   }
}
