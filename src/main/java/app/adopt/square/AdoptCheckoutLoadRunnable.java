/*
 * Parses the checkout-data response on the UI thread and fills the checkout activity with pet,
 * shop, pickup text and user details, then asks it to show the pet info. When return_code is not
 * 1000, the server's return_info is toasted instead and no field is updated.
 */
package app.adopt.square;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.adopt.AdoptCheckoutActivity;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.ShopInfo;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class AdoptCheckoutLoadRunnable implements Runnable {

	private final AdoptCheckoutRequestCallback callback;

	private final String json;

	public AdoptCheckoutLoadRunnable(AdoptCheckoutRequestCallback callback, String json) {
		this.callback = callback;
		this.json = json;
	}

	@Override
	public void run() {

		try {

			JSONObject jso = new JSONObject(json);
			// Only a return_code of 1000 reads data. The data field is read as a string and parsed
			// again as its own JSON object, so a missing key throws into the empty catch.
			if (jso.getInt("return_code") == 1000) {
				JSONObject data = new JSONObject(jso.getString("data"));
				callback.activity.petInfo = JsonUtil.parseObject(
						data.getString("pet_info"), new PetInfo());
				callback.activity.shopInfo = JsonUtil.parseObject(
						data.getString("shop_info"), new ShopInfo());
				callback.activity.pickupDescription = data.getString("pickup_des");
				UserInfo ui = JsonUtil.parseObject(
						data.getString("user_info"), new UserInfo());
				// The parsed user replaces the application-wide user held by YMApplication, not
				// just this screen's copy.
				YMApplication.getInstance().setUserInfo(ui);
				AdoptCheckoutActivity.invokeShowPetInfo(callback.activity);
			} else {
				UiUtil.showToast(callback.activity.context, jso.getString("return_info"));
			}

		} catch (Exception e) {
		}

		// These steps come after the try, so they run on every path, including a swallowed parse
		// exception, and loading and refresh always end.
		callback.activity.hideLoading();
		callback.activity.scrollView.onRefreshComplete();

	}

}
