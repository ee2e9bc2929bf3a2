/*
 * Confirmation handler that unbinds account id 0 on confirm; cancelling leaves the bind state
 * untouched.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.SettingActivity;

import app.ui.dialog.ConfirmDialog;

public class SettingOptionListener implements ConfirmDialog.ConfirmListener {
    public final SettingActivity activity;

    public SettingOptionListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // This is the same id that SocialAuthListener binds with.
        activity.unbindAccountById(0);
    }

    @Override
    public void onCancel() {
    }
}
