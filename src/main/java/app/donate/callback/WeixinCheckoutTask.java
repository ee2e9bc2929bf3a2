/*
 * Parses the checkout response on the UI thread and picks a toast by return_code: 1000 shows the
 * pay_failure string resource, and any other code shows return_info.
 */
package app.donate.callback;

import com.dravodor.mobile.R;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * Handles the WeChat pay token answer of the donate checkout. The app has no WeChat pay client, so
 * the order stays unpaid; any other return code shows the server's return_info.
 */
public class WeixinCheckoutTask implements Runnable {
	public final WeixinCheckoutCallback owner;
	public final String response;

	public WeixinCheckoutTask(WeixinCheckoutCallback owner, String response) {
		super();
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		// Bad JSON or a missing key is swallowed, so no toast appears in that case, but loading is
		// still hidden below.
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("return_code") == 1000) {
				UiUtil.showToastResource(owner.activity.context, R.string.pay_failure);
			} else {
				UiUtil.showToast(owner.activity.context, json.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// Sits outside the try so the progress dialog closes on every path.
		owner.activity.hideLoading();
	}
}
