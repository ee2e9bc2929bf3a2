/*
 * Neutral dialog button handler whose onClick is empty. Pressing the button leaves every activity
 * field unchanged, and only the dialog's own dismissal takes place.
 */
package app.breeder.petbuy;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;

// Dialog button that only closes the dialog
public class PetbuyNeutralClickListener implements DialogInterface.OnClickListener {

	public final BreederPetbuyEditActivity activity;

	public PetbuyNeutralClickListener(BreederPetbuyEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
