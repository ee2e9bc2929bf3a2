/*
 * Parses the apply-status response on the UI thread. When return_code is 1000, it passes
 * data.status to ProtectApplyActivity.applyFormMode. Unparsable JSON, other codes and missing
 * fields all end without any visible change.
 */
package app.mall.products;

import org.json.JSONObject;

import com.dravodor.mobile.activity.protect.ProtectApplyActivity;

public class ApplyResultTask implements Runnable {
   public final ApplyCallback owner;
   public final String json;

   public ApplyResultTask(ApplyCallback owner, String json) {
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

      int status;
      try {
         if (response.getInt("return_code") == 1000) {
            // data holds a JSON object encoded as a string, so it is read with getString and
            // parsed a second time.
            JSONObject data = new JSONObject(response.getString("data"));
            status = data.getInt("status");
            ProtectApplyActivity.applyFormMode(this.owner.activity, status);
            return;
         }
      } catch (Exception e) {
         return;
      }

   }
}
