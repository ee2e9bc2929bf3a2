/*
 * Confirmation handler for the settings screen: confirming triggers logout, and cancelling does
 * nothing here.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.SettingActivity;

import app.ui.dialog.ConfirmDialog;

public class SettingActionListener implements ConfirmDialog.ConfirmListener {
    public final SettingActivity activity;

    public SettingActionListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.logout();
    }

    @Override
    public void onCancel() {
    }
}
