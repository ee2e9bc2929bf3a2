/*
 * Listens to the profile's confirm dialog. Confirming calls the activity's follow action through
 * its static accessor, and cancelling does nothing at all.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfileActivity;

import app.ui.dialog.ConfirmDialog;

public class ProfileActionListener implements ConfirmDialog.ConfirmListener {
    public final ProfileActivity activity;

    public ProfileActionListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onConfirm() {
        ProfileActivity.accessFollowUser(this.activity);
    }

    @Override
    public void onCancel() {
    }
}
