/*
 * Handles the save response body on the UI thread once the save request has returned.
 */
package app.breeder.schedule.listener;

import app.config.AppState;
import app.util.UiUtil;

import org.json.JSONObject;

/**
 * On return_code 1000 sets AppState.scheduleListChanged and closes the activity; otherwise shows
 * return_info.
 */
public class ScheduleSaveSuccessTask implements Runnable {
	public final ScheduleSaveCallback owner;
	public final String response;

	public ScheduleSaveSuccessTask(ScheduleSaveCallback owner, String response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		// A body that cannot be parsed, or lacks return_code, skips both branches and shows no
		// toast.
		try {
			JSONObject obj = new JSONObject(response);
			int code = obj.getInt("return_code");

			if (code == 1000) {
				AppState.scheduleListChanged = true;
				owner.activity.finish();
			} else {
				UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}
		// Runs after the try block on every path, including a parse exception, so the loading
		// indicator is hidden even when the activity has just been finished.
		owner.activity.hideLoading();
	}
}
