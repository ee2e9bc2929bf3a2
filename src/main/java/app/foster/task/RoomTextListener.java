/*
 * Writes the text confirmed in the room select dialog into layoutText, and cancelling leaves the
 * current text unchanged.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterApRoomActivity;

import app.ui.dialog.RoomSelectDialog;

public class RoomTextListener implements RoomSelectDialog.RoomSelectListener {
	public final FosterApRoomActivity activity;

	public RoomTextListener(FosterApRoomActivity context) {
		this.activity = context;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onConfirm(String text) {
		activity.layoutText.setText(text);
	}
}
