/*
 * Confirmation handler that flips the push setting and then applies and shows it.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.SettingActivity;

import app.ui.dialog.ConfirmDialog;

public class SettingToggleListener implements ConfirmDialog.ConfirmListener {
    public final SettingActivity activity;

    public SettingToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The flag is flipped first so that applyPushSettingInternal sees the new value; for
        // example, true becomes false, is applied, then displayed.
        activity.pushEnabled = !activity.pushEnabled;
        activity.applyPushSettingInternal();
        activity.updatePushStatusInternal();
    }

    @Override
    public void onCancel() {
    }
}
