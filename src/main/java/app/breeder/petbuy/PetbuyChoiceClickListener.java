/*
 * Choosing a status in the dialog uses the tapped index both to pick the label from statusOptions
 * and as the stored status.
 */
package app.breeder.petbuy;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;

// Stores the chosen status and shows its label
public class PetbuyChoiceClickListener implements DialogInterface.OnClickListener {

	public final BreederPetbuyEditActivity activity;

	public PetbuyChoiceClickListener(BreederPetbuyEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.statusText.setText(activity.statusOptions[which]);
		// status keeps the 0-based index, so the first option stores 0, unlike gender, which adds
		// one.
		activity.status = which;
	}
}
