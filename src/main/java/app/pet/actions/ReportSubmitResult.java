/*
 * Handles the report submission reply on the UI thread. return_code 1000 shows a fixed
 * confirmation toast and closes the screen with finish. Any other code toasts return_info and
 * leaves the screen open.
 */
package app.pet.actions;

import org.json.JSONObject;

import app.util.UiUtil;

public class ReportSubmitResult implements Runnable {

	public final PetBuyReportCallback owner;
	public final String json;

	public ReportSubmitResult(PetBuyReportCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {

			JSONObject jsonObject = new JSONObject(json);

			int return_code = jsonObject.getInt("return_code");

			if (return_code == 1000) {
				UiUtil.showToast(owner.activity.context, "提交成功，我们会在一个工作日内做处理");
				owner.activity.finish();
			}

			else {
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
			}

		} catch (Exception e) {
		}
	}
}
