/*
 * Reacts to a result delivered as a String: only the value "report" opens the report dialog, and
 * any other value is ignored.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterInfoActivity;

import app.callback.ResultCallback;

public class ReportActionListener implements ResultCallback {
	public final FosterInfoActivity activity;

	public ReportActionListener(FosterInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {
		String val = (String) data;
		if (val.equals("report")) {
			FosterInfoActivity.openReportDialog(activity);
		}
	}
}
