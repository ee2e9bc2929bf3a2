/*
 * Parses the submission reply on the UI thread. It finishes the activity when return_code is 1000
 * and toasts return_info otherwise.
 */
package app.donate.callback;

import org.json.JSONObject;

import app.util.UiUtil;

public class SubmitSuccessTask implements Runnable {
	public final SubmitResultCallback owner;
	public final String response;

	public SubmitSuccessTask(SubmitResultCallback owner, String response) {
		super();
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		// Loading is hidden before parsing, so it closes even when the response is not valid JSON.
		owner.activity.hideLoading();
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("return_code") == 1000) {
				UiUtil.showToast(owner.activity.context, "捐赠包裹信息提交成功");
				owner.activity.finish();
			} else {
				UiUtil.showToast(owner.activity.context,
						json.getString("return_info"));
			}
		} catch (Exception e) {
		}
	}
}
