/*
 * Puts the text submitted in the edit dialog into the pet's species field; onOk does nothing.
 */
package app.my.callbacks;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.my.UserPetEditActivity;

public class PetBreedCallback implements EditTextDialog.EditListener {
	public final UserPetEditActivity activity;

	public PetBreedCallback(UserPetEditActivity act) {
		activity = act;
	}

	@Override
	public void onOk() {

	}

	@Override
	public void onSubmit(String value) {
		activity.speciesText.setText(value);
	}
}
