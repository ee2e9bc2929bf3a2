package app.base;

import com.dravodor.mobile.activity.MainActivity;

import app.ui.dialog.PermissionHintDialog;

/**
 * Permission hint of the main screen: when the dialog only asks again (not the settings mode),
 * the storage permission is requested again; cancelling just closes the hint.
 */
public class MainPermissionListener implements PermissionHintDialog.PermissionHintDialogListener {

	private final MainActivity activity;

	public MainPermissionListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSettingsResult(boolean openSettings) {
		if (!openSettings) {
			MainActivity.checkStoragePermission(activity);
		}
	}

	@Override
	public void onCancel() {
	}
}
