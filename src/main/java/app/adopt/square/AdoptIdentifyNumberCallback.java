/*
 * Dialog listener that copies submitted text straight into the activity's numberText view, with no
 * checks. onOk has no effect, so submission alone updates the field.
 */
package app.adopt.square;

import com.dravodor.mobile.activity.adopt.AdoptIdentifyActivity;

import app.ui.dialog.EditTextDialog;

public class AdoptIdentifyNumberCallback implements EditTextDialog.EditListener {

	private final AdoptIdentifyActivity activity;

	public AdoptIdentifyNumberCallback(AdoptIdentifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubmit(String editText) {
		activity.numberText.setText(editText);
	}

	@Override
	public void onOk() {
	}

}
