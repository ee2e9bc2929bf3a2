/*
 * Keeps a reference to the schedule edit screen so the birth description dialog can write back to
 * it; each submit replaces the view's whole content.
 */
package app.breeder.schedule.listener;

import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleEditActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Writes the dialog's submitted text into the activity's birthDesView; onOk does nothing.
 */
public class ScheduleBirthDesTextSetter implements EditTextDialog.EditListener {
	public final BreederScheduleEditActivity activity;

	public ScheduleBirthDesTextSetter(BreederScheduleEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOk() {
	}

	@Override
	public void onSubmit(String input) {
		activity.birthDesView.setText(input);
	}

}
