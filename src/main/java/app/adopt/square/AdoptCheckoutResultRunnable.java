/*
 * Handles a payment-result response on the UI thread. On return_code 1000 it confirms success,
 * sets AppState.needRefresh and returns to PetDetailActivity with the pet id, finishing checkout.
 * Otherwise it toasts return_info.
 */
package app.adopt.square;

import android.content.Intent;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import org.json.JSONObject;

import app.config.AppState;
import app.util.UiUtil;

public class AdoptCheckoutResultRunnable implements Runnable {

	private final AdoptCheckoutResultCallback callback;

	private final String json;

	public AdoptCheckoutResultRunnable(AdoptCheckoutResultCallback callback, String json) {
		this.callback = callback;
		this.json = json;
	}

	@Override
	public void run() {

		try {

			JSONObject jso = new JSONObject(json);
			if (jso.getInt("return_code") == 1000) {
				UiUtil.showToastResource(callback.activity.context, R.string.pay_success);
				AppState.needRefresh = true;
				callback.activity.startActivity(new Intent(callback.activity.context, PetDetailActivity.class)
						.putExtra("pid", callback.activity.petId).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				callback.activity.finish();
			} else {
				UiUtil.showToast(callback.activity.context, jso.getString("return_info"));
			}

		} catch (Exception e) {
			// Parse failures are logged and shown with a fixed message rather than dropped
			// silently.
			e.printStackTrace();
			UiUtil.showToast(callback.activity.context, "支付结果解析失败");
		}

		// This step runs after both branches and after the catch, so loading ends on every path.
		callback.activity.hideLoading();

	}

}
