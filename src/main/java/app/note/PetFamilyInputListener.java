/*
 * Handles the text-entry dialog on the pet family screen. The submitted text is passed to the
 * activity's addMemberByPhone, and onOk does nothing.
 */
package app.note;

import com.dravodor.mobile.activity.note.UserPetFamilyActivity;

import app.ui.dialog.EditTextDialog;

public class PetFamilyInputListener implements EditTextDialog.EditListener {

    public final UserPetFamilyActivity activity;

    public PetFamilyInputListener(UserPetFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {

    }

    @Override
    public void onSubmit(String str) {
        UserPetFamilyActivity.addMemberByPhone(activity, str);
    }
}
