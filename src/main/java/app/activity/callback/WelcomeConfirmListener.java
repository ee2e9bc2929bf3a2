/*
 * Reacts to the privacy dialog. Confirming records agreement, initializes the SDKs, sends the
 * device log and starts the permission request; cancelling closes the welcome screen.
 */
package app.activity.callback;

import app.file.SdkInitUtil;
import app.manager.ActivityUtils;
import app.ui.dialog.PrivacyDialog;

import com.dravodor.mobile.activity.common.WelcomeActivity;

public class WelcomeConfirmListener implements PrivacyDialog.PrivacyCallback {

    private final WelcomeActivity activity;

    public WelcomeConfirmListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ActivityUtils.getInstance().setAgreedPrivacy(true);
        // Both init overloads run, the context overload first.
        SdkInitUtil.init(activity.context);
        SdkInitUtil.init();

        WelcomeActivity.sendDeviceLog(activity);
        WelcomeActivity.startPermissionRequest(activity);
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
