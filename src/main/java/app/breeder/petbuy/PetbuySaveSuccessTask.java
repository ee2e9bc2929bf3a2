/*
 * Handles the save response on the UI thread. On return_code 1000, it sets the shared
 * petbuyNeedReload flag and closes the edit screen. Otherwise it shows return_info. The loading
 * indicator is hidden in every case.
 */
package app.breeder.petbuy;

import app.config.AppState;
import app.util.UiUtil;

import org.json.JSONObject;

// Runnable that parses the save response (thread: UI)
public class PetbuySaveSuccessTask implements Runnable {

	public final PetbuySaveResponseHandler handler;
	public final String json;

	public PetbuySaveSuccessTask(PetbuySaveResponseHandler handler, String json) {
		this.handler = handler;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.getInt("return_code") == 1000) {
				// The shared flag is set before the screen closes, so it is already true when the
				// next screen resumes.
				AppState.petbuyNeedReload = true;
				handler.activity.finish();
			} else {
				UiUtil.showToast(handler.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}
		handler.activity.hideLoading();
	}
}
