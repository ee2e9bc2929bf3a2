/*
 * Passes the text entered in the report dialog to FosterInfoActivity.submitReport; the plain OK
 * action does nothing.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterInfoActivity;

import app.ui.dialog.EditTextDialog;

public class InfoActionListener implements EditTextDialog.EditListener {
	public final FosterInfoActivity activity;

	public InfoActionListener(FosterInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubmit(String value) {
		FosterInfoActivity.submitReport(activity, value);
	}

	@Override
	public void onOk() {

	}
}
