/*
 * Handles the certificate submit response on the UI thread. Code 1000 opens the pet purchase
 * screen and shows a fixed success toast; any other code toasts return_info.
 */
package adopt.apply.callback;

import android.content.Intent;

import app.util.UiUtil;

import com.dravodor.mobile.activity.dravodor.PetBuyProductActivity;

import org.json.JSONObject;

public class CertificateSubmitSuccessTask implements Runnable {

    public final CertificateSubmitCallback owner;
    public final String response;

    public CertificateSubmitSuccessTask(
            final CertificateSubmitCallback owner,
            final String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                // The purchase screen receives the activity's petId as "pid" and deposit_type 1.
                // The certificate activity is not finished here, so it stays on the back stack.
                owner.activity.startActivity(
                        new Intent(owner.activity.context, PetBuyProductActivity.class)
                                .putExtra("pid", owner.activity.petId)
                                .putExtra("deposit_type", 1));
                UiUtil.showToast(owner.activity.context, "个人信息提交成功");
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {}
    }

}
