/*
 * Choosing a gender in the dialog shows the label at the tapped index from genderOptions and
 * stores the gender value.
 */
package app.breeder.petbuy;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;

// Shows the chosen gender label and stores the choice counted from 1
public class PetbuyOptionClickListener implements DialogInterface.OnClickListener {

	public final BreederPetbuyEditActivity activity;

	public PetbuyOptionClickListener(BreederPetbuyEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.genderText.setText(activity.genderOptions[which]);
		// The stored gender counts from 1, so index 0 stores 1 and index 1 stores 2, while the
		// label uses the 0-based index.
		activity.gender = which + 1;
	}
}
