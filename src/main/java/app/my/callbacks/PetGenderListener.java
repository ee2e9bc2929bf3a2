/*
 * Sets the pet gender from the picker result. "male" gives 1 with its label; anything else gives
 * 2. value must be non-null, since toString is called on it.
 */
package app.my.callbacks;

import app.callback.ResultCallback;

import com.dravodor.mobile.activity.my.UserPetEditActivity;

public class PetGenderListener implements ResultCallback {
	public final UserPetEditActivity activity;

	public PetGenderListener(UserPetEditActivity act) {
		activity = act;
	}

	@Override
	public void onResult(Object value) {
		if (value.toString().equals("male")) {
			activity.petGender = 1;
			activity.genderText.setText("公猫");
		} else {
			activity.petGender = 2;
			activity.genderText.setText("母猫");
		}
	}
}
