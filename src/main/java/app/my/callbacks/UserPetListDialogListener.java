/*
 * Routes the action dialog's choices on the pet list. Delete asks the activity to confirm the
 * deletion first, and edit starts editing. Neither method takes a pet, so the activity acts on its
 * own selection.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.UserPetListActivity;

import app.ui.dialog.MoreActionDialog;

public class UserPetListDialogListener implements MoreActionDialog.MoreActionDialogListener {
    public final UserPetListActivity activity;

    public UserPetListDialogListener(UserPetListActivity userPetListActivity) {
        this.activity = userPetListActivity;
    }

    @Override
    public void onDelete() {
        UserPetListActivity.confirmDeletePetOf(this.activity);
    }

    @Override
    public void onEdit() {
        UserPetListActivity.editPetOf(this.activity);
    }
}
