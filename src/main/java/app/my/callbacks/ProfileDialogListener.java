/*
 * Listens to the profile's confirm dialog. Confirming calls the activity's block action through
 * its static accessor, and cancelling does nothing at all.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfileActivity;

import app.ui.dialog.ConfirmDialog;

public class ProfileDialogListener implements ConfirmDialog.ConfirmListener {
    public final ProfileActivity activity;

    public ProfileDialogListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onConfirm() {
        ProfileActivity.accessBlockUser(this.activity);
    }

    @Override
    public void onCancel() {
    }
}
