/*
 * Shows the result of a report request from the profile as a toast: a fixed success text for 1000,
 * otherwise return_info. Parse exceptions show nothing.
 */
package app.my.callbacks;

import app.util.UiUtil;

import org.json.JSONObject;

public class ReportResultTask implements Runnable {
	public final ProfileReportCallback owner;
	public final String json;

	public ReportResultTask(ProfileReportCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.getInt("return_code") == 1000) {
				UiUtil.showToast(owner.activity.context, "举报成功！我们会尽快核实并处理~");
			} else {
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
			}
		} catch (Exception e) {
		}
	}
}
