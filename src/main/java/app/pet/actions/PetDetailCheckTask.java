/*
 * Handles the detail check answer on the UI thread. Code 1000 opens checkout for the activity's
 * petId, 1006 calls promptAdoptQualification, and any other code shows return_info.
 */
package app.pet.actions;

import android.content.Intent;

import com.dravodor.mobile.activity.dravodor.PetBuyCheckoutActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * Handles the purchase eligibility check: code 1000 opens checkout and code 1006 asks for
 * qualification.
 */
public class PetDetailCheckTask implements Runnable {

	public final PetDetailCheckCallback owner;
	public final String json;

	public PetDetailCheckTask(PetDetailCheckCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {

		// The loading dialog is dismissed first so it closes even if parsing throws.
		owner.activity.hideLoading();

		try {

			// Malformed json, or a missing return_code or return_info key, ends in the empty catch
			// with no message to the user.
			JSONObject jsonObject = new JSONObject(json);

			// return_code is read again in the else-if. A value other than 1000 or 1006, such as
			// 1001, falls through to the toast branch.
			if (jsonObject.getInt("return_code") == 1000) {
				// The deposit_type extra is always passed as 0 here.
				owner.activity.startActivity(new Intent(owner.activity.context, PetBuyCheckoutActivity.class).putExtra("pid", owner.activity.petId).putExtra("deposit_type", 0));
			}

			else if (jsonObject.getInt("return_code") == 1006) {
				PetDetailActivity.promptAdoptQualification(owner.activity);
			}

			else {
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
			}
		} catch (Exception e) {
		}
	}
}
