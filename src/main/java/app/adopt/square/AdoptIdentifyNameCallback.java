/*
 * Dialog listener that writes the submitted text into the activity's nameText view. onOk does
 * nothing, so only onSubmit changes the screen.
 */
package app.adopt.square;

import com.dravodor.mobile.activity.adopt.AdoptIdentifyActivity;

import app.ui.dialog.EditTextDialog;

public class AdoptIdentifyNameCallback implements EditTextDialog.EditListener {

	private final AdoptIdentifyActivity activity;

	public AdoptIdentifyNameCallback(AdoptIdentifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubmit(String editText) {
		activity.nameText.setText(editText);
	}

	@Override
	public void onOk() {
	}

}
