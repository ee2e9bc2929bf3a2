/*
 * Handles the permission hint dialog: returning from settings without cancelling asks for
 * permissions again, and cancelling closes the welcome screen.
 */
package app.activity.callback;

import app.ui.dialog.PermissionHintDialog;

import com.dravodor.mobile.activity.common.WelcomeActivity;

public class WelcomePermissionListener implements PermissionHintDialog.PermissionHintDialogListener {

    private final WelcomeActivity activity;

    public WelcomePermissionListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSettingsResult(boolean isCancel) {
        if (!isCancel)
            WelcomeActivity.startPermissionRequest(activity);
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
