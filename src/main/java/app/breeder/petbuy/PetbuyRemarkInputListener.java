/*
 * Listener for a text-entry dialog. Submitted text replaces the description field's content. onOk
 * is empty, so only onSubmit changes the screen.
 */
package app.breeder.petbuy;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;

import app.ui.dialog.EditTextDialog;

// Writes the entered text into the description field
public class PetbuyRemarkInputListener implements EditTextDialog.EditListener {

	public final BreederPetbuyEditActivity activity;

	public PetbuyRemarkInputListener(BreederPetbuyEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubmit(String text) {
		activity.descriptionText.setText(text);
	}

	@Override
	public void onOk() {
	}
}
