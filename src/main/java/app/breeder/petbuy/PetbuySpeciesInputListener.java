/*
 * Links the species text dialog to BreederPetbuyEditActivity: it keeps a reference to the screen
 * and writes each submitted string into speciesText without trimming or any length limit.
 */
package app.breeder.petbuy;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;

import app.ui.dialog.EditTextDialog;

// Writes the entered text into the species field
public class PetbuySpeciesInputListener implements EditTextDialog.EditListener {

	public final BreederPetbuyEditActivity activity;

	public PetbuySpeciesInputListener(BreederPetbuyEditActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sets the species field to the entered text; onOk does nothing.
	 */
	@Override
	public void onSubmit(String text) {
		activity.speciesText.setText(text);
	}

	@Override
	public void onOk() {
	}
}
