/*
 * Holds the version found by the update check. When the update prompt is confirmed, it starts the
 * download with its download_url, and cancelling does nothing.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.SettingActivity;
import com.dravodor.mobile.bean.VersionInfo;

import app.ui.dialog.ConfirmDialog;

public class VersionUpdateListener implements ConfirmDialog.ConfirmListener {
    public final SettingActivity activity;
    public final VersionInfo versionInfo;

    public VersionUpdateListener(SettingActivity activity, VersionInfo versionInfo) {
        this.activity = activity;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onConfirm() {
        activity.showDownloadProgress(versionInfo.getDownload_url());
    }

    @Override
    public void onCancel() {
    }
}
