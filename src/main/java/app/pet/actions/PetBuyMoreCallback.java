package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyMoreActivity;

import app.api.ResultCallback;

/**
 * Callback for the buy-more request; a failure is shown and a successful response is parsed on the
 * UI thread.
 */
public class PetBuyMoreCallback implements ResultCallback<String> {
	public final PetBuyMoreActivity activity;

	public PetBuyMoreCallback(PetBuyMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String rc, String info) {
		activity.runOnUiThread(new PetBuyMoreErrorTask(this, info));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new PetListParseTask(this, json));
	}

}
