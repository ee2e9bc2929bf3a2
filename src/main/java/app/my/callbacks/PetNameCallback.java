/*
 * Puts the text submitted in the edit dialog into the pet's nickname field; onOk does nothing.
 */
package app.my.callbacks;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.my.UserPetEditActivity;

public class PetNameCallback implements EditTextDialog.EditListener {
	public final UserPetEditActivity activity;

	public PetNameCallback(UserPetEditActivity act) {
		activity = act;
	}

	@Override
	public void onOk() {

	}

	@Override
	public void onSubmit(String value) {
		activity.nicknameText.setText(value);
	}
}
