/*
 * Handles the more-action dialog for a pet family member. Edit does nothing, and delete is
 * forwarded to the activity's onMemberDeleteConfirmed.
 */
package app.note;

import com.dravodor.mobile.activity.note.UserPetFamilyActivity;

import app.ui.dialog.MoreActionDialog;

public class PetFamilyActionListener implements MoreActionDialog.MoreActionDialogListener {

    public final UserPetFamilyActivity activity;

    public PetFamilyActionListener(UserPetFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEdit() {

    }

    @Override
    public void onDelete() {
        UserPetFamilyActivity.onMemberDeleteConfirmed(activity);
    }
}
