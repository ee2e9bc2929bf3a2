/*
 * Handles the identify response on the UI thread. With return_code 1000 it toasts a pass message,
 * sets RESULT_OK and finishes; other codes toast return_info.
 */
package app.mall.products;

import android.app.Activity;

import org.json.JSONObject;

import app.util.UiUtil;

public class IdentifyResultTask implements Runnable {
   public final IdentifyCallback owner;
   public final String json;

   public IdentifyResultTask(IdentifyCallback owner, String json) {
      this.owner = owner;
      this.json = json;
   }

   @Override
   public void run() {
      // Loading is hidden before any parsing, so unparsable JSON and swallowed field errors still
      // clear it.
      this.owner.activity.hideLoading();

      JSONObject response;
      try {
         response = new JSONObject(this.json);
      } catch (Exception e) {
         return;
      }

      try {
         if (response.getInt("return_code") == 1000) {
            UiUtil.showToast(this.owner.activity.context, "检测通过");
            // setResult precedes finish so the calling activity receives RESULT_OK in its
            // onActivityResult.
            this.owner.activity.setResult(Activity.RESULT_OK);
            this.owner.activity.finish();
         } else {
            UiUtil.showToast(this.owner.activity.context, response.getString("return_info"));
         }
      } catch (Exception e) {
      }
   }
}
