/*
 * Handles the push switch reply on the UI thread. With return_code 1000, a fixed success toast
 * appears only when activity.status is 1; any other code toasts return_info.
 */
package app.pet.actions;

import org.json.JSONObject;

import app.util.UiUtil;

public class PushSwitchResult implements Runnable {

	public final PetPushSwitchCallback owner;
	public final String json;

	public PushSwitchResult(PetPushSwitchCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {

			JSONObject jsonObject = new JSONObject(json);
			int returnCode = jsonObject.getInt("return_code");

			if (returnCode == 1000) {
				if (owner.activity.status == 1) {
					UiUtil.showToast(owner.activity.context, "设置成功");
				}
			} else {
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
			}
		} catch (Exception e) {
		}

		// Runs after every outcome, including a caught parse exception, so loading always ends.
		owner.activity.hideLoading();
	}
}
