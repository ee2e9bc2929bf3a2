/*
 * Handles the identity check response on the UI thread. Code 1000 closes the screen with
 * RESULT_OK. Other codes toast return_info and keep the screen open.
 */
package app.adopt.square;

import android.app.Activity;

import org.json.JSONObject;

import app.util.UiUtil;

public class AdoptIdentifyResultRunnable implements Runnable {

	private final AdoptIdentifyRequestCallback callback;

	private final String json;

	public AdoptIdentifyResultRunnable(AdoptIdentifyRequestCallback callback, String json) {
		this.callback = callback;
		this.json = json;
	}

	@Override
	public void run() {

		// Loading is hidden first, before parsing, so it ends even when the JSON throws and the
		// exception is swallowed.
		callback.activity.hideLoading();

		try {
			JSONObject jso = new JSONObject(json);
			if (jso.getInt("return_code") == 1000) {
				UiUtil.showToast(callback.activity.context, "检测通过");
				// The result is set before finish, so the starting activity receives RESULT_OK.
				callback.activity.setResult(Activity.RESULT_OK);
				callback.activity.finish();
			} else {
				UiUtil.showToast(callback.activity.context, jso.getString("return_info"));
			}
		} catch (Exception e) {
		}

	}

}
