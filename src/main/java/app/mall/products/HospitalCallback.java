/*
 * Posts each result of the hospital list request to ProtectHospitalActivity's UI thread. The
 * failure message goes to HospitalFailureTask and the raw success JSON goes to HospitalListTask.
 */
package app.mall.products;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.protect.ProtectHospitalActivity;

public class HospitalCallback implements ResultCallback<String> {
   public final ProtectHospitalActivity activity;

   public HospitalCallback(ProtectHospitalActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(String code, String message) {
      this.activity.runOnUiThread(new HospitalFailureTask(this, message));
   }

   @Override
   public void onSuccess(String result) {
      this.activity.runOnUiThread(new HospitalListTask(this, result));
   }
}
