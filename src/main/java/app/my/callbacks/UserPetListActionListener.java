/*
 * Listens to the pet list's confirm dialog. Confirming opens the phone input dialog through the
 * activity, and cancelling does nothing.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.UserPetListActivity;

import app.ui.dialog.ConfirmDialog;

public class UserPetListActionListener implements ConfirmDialog.ConfirmListener {
    public final UserPetListActivity activity;

    public UserPetListActionListener(UserPetListActivity userPetListActivity) {
        this.activity = userPetListActivity;
    }

    @Override
    public void onConfirm() {
        UserPetListActivity.showPhoneInputDialogOf(this.activity);
    }

    @Override
    public void onCancel() {
    }
}
