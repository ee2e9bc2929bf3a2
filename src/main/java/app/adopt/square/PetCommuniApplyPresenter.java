package app.adopt.square;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * Handles the WeChat pay token answer of the adoption checkout. The app has no WeChat pay SDK, so
 * no payment is started: the loading indicator is hidden and a refused request shows return_info.
 */
public class PetCommuniApplyPresenter implements Runnable {

	private final AdoptCheckoutWeixinCallback callback;

	private final String json;

	public PetCommuniApplyPresenter(AdoptCheckoutWeixinCallback callback, String json) {
		this.callback = callback;
		this.json = json;
	}

	@Override
	public void run() {

		callback.activity.hideLoading();
		try {
			JSONObject rtn = new JSONObject(json);
			if (rtn.getInt("return_code") != 1000) {
				UiUtil.showToast(callback.activity.context, rtn.getString("return_info"));
			}
		} catch (Exception e) {
		}

	}

}
