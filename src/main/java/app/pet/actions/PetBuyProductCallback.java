/*
 * Posts each outcome of the product request to the activity's UI thread. The failure message goes
 * to PetBuyProductErrorTask, and the raw success JSON goes to ProductListParser, which rebuilds
 * the product list.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyProductActivity;

import app.api.ResultCallback;

public class PetBuyProductCallback implements ResultCallback<String> {

	public final PetBuyProductActivity activity;

	public PetBuyProductCallback(PetBuyProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String errorCode, String message) {
		activity.runOnUiThread(new PetBuyProductErrorTask(this, message));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new ProductListParser(this, json));
	}
}
