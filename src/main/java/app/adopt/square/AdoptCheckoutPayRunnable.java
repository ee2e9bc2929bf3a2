/*
 * Handles a payment response on the UI thread. On return_code 1000 it refreshes the stored user,
 * confirms success, sets the refresh flag and returns to the pet detail screen, finishing
 * checkout. Any other code toasts return_info and stays on checkout.
 */
package app.adopt.square;

import android.content.Intent;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

public class AdoptCheckoutPayRunnable implements Runnable {

	private final AdoptCheckoutPayCallback callback;

	private final String json;

	public AdoptCheckoutPayRunnable(AdoptCheckoutPayCallback callback, String json) {
		this.callback = callback;
		this.json = json;
	}

	@Override
	public void run() {

		try {

			JSONObject jso = new JSONObject(json);
			if (jso.getInt("return_code") == 1000) {
				// A failure while reading user_info is ignored on purpose of the inner catch, so a
				// 1000 response still shows success and navigates.
				try {
					JSONObject data = new JSONObject(jso.getString("data"));
					UserInfo ui = JsonUtil.parseObject(
							data.getString("user_info"), new UserInfo());
					YMApplication.getInstance().setUserInfo(ui);
				} catch (Exception e) {
				}
				UiUtil.showToastResource(callback.activity.context, R.string.pay_success);
				// The shared AppState flag is set before navigating, so it is already true when
				// the detail screen starts.
				AppState.needRefresh = true;
				// FLAG_ACTIVITY_CLEAR_TOP brings an existing PetDetailActivity forward and clears
				// the activities above it. The activity's petId travels as the pid extra.
				callback.activity.startActivity(new Intent(callback.activity.context, PetDetailActivity.class)
						.putExtra("pid", callback.activity.petId).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				callback.activity.finish();
			} else {
				UiUtil.showToast(callback.activity.context, jso.getString("return_info"));
			}

		} catch (Exception e) {
		}

		// This step is reached on every path, so loading is hidden even after a swallowed
		// exception.
		callback.activity.hideLoading();

	}

}
