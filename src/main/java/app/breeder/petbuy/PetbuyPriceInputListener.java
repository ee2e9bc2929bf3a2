/*
 * Holds the pet-buy edit screen so the price dialog can write back to it; the field changes only
 * when the dialog submits, and onOk leaves it untouched.
 */
package app.breeder.petbuy;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;

import app.ui.dialog.EditTextDialog;

// Writes the entered text into the price field
public class PetbuyPriceInputListener implements EditTextDialog.EditListener {

	public final BreederPetbuyEditActivity activity;

	public PetbuyPriceInputListener(BreederPetbuyEditActivity activity) {
		this.activity = activity;
	}

	/**
	 * The name says "name", but the text goes to priceText; no parsing or check is done.
	 */
	@Override
	public void onSubmit(String text) {
		activity.priceText.setText(text);
	}

	@Override
	public void onOk() {
	}
}
