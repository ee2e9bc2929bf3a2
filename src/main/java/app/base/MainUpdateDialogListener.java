/*
 * Reacts to the update dialog's buttons. Confirming starts downloading the version's download_url
 * through MainActivity.startDownload, and cancelling starts SplashActivity.
 */
package app.base;

import android.content.Intent;

import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.common.SplashActivity;
import com.dravodor.mobile.bean.VersionInfo;

import app.ui.dialog.ConfirmDialog;

public class MainUpdateDialogListener implements ConfirmDialog.ConfirmListener {

	private final MainActivity activity;

	private final VersionInfo info;

	public MainUpdateDialogListener(MainActivity activity, VersionInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onConfirm() {
		MainActivity.startDownload(activity, info.getDownload_url());
	}

	@Override
	public void onCancel() {
		// setFlags with FLAG_ACTIVITY_CLEAR_TOP replaces any other flags. If SplashActivity is
		// already in the task, the activities above it are removed.
		activity.startActivity(new Intent(activity.context, SplashActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

}
