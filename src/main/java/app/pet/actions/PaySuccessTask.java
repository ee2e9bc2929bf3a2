/*
 * Handles a payment reply for a PetBuyCheckoutCallback. On return_code 1000 it shows a success
 * toast, sets AppState.paySuccess, reopens the pet's detail screen and finishes checkout; other
 * codes show return_info, and parse failures show a fixed toast. It leaves user info alone.
 */
package app.pet.actions;

import android.content.Intent;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import org.json.JSONObject;

import app.config.AppState;
import app.util.UiUtil;

public class PaySuccessTask implements Runnable {

    public final PetBuyCheckoutCallback owner;
    public final String response;

    public PaySuccessTask(PetBuyCheckoutCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                UiUtil.showToastResource(owner.activity.context, R.string.pay_success);
                AppState.paySuccess = true;
                // 67108864 = FLAG_ACTIVITY_CLEAR_TOP
                owner.activity.startActivity(
                        new Intent(owner.activity.context, PetDetailActivity.class)
                                .putExtra("pid", owner.activity.petId)
                                .setFlags(67108864));
                owner.activity.finish();
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
            UiUtil.showToast(owner.activity.context, "支付结果解析失败");
        }
        // This runs after every branch, including after finish, so loading is hidden even while
        // the activity is closing.
        owner.activity.hideLoading();
    }
}
