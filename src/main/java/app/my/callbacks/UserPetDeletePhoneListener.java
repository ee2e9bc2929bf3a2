/*
 * Edit-dialog listener on the pet list; a submit calls UserPetListActivity.deletePetOf with the
 * screen and the typed text, and the OK callback does nothing.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.UserPetListActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Takes the text from the input dialog and passes it to pet deletion.
 */
public class UserPetDeletePhoneListener implements EditTextDialog.EditListener {
    public final UserPetListActivity activity;

    public UserPetDeletePhoneListener(UserPetListActivity userPetListActivity) {
        this.activity = userPetListActivity;
    }

    @Override
    public void onSubmit(String str) {
        // The entered text is passed unchanged.
        UserPetListActivity.deletePetOf(this.activity, str);
    }

    /**
     * Left empty, so only a submit leads to deletePetOf.
     */
    @Override
    public void onOk() {
    }
}
