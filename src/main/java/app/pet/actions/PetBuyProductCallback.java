package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyProductActivity;

import app.api.ResultCallback;
import app.util.UiUtil;

/**
 * Callback for the product-list request, and successful results are parsed on the UI thread.
 */
public class PetBuyProductCallback implements ResultCallback<String> {

	public final PetBuyProductActivity activity;

	public PetBuyProductCallback(PetBuyProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String errorCode, String message) {
		UiUtil.showToast(activity.context, message);
		// Stops the pull-to-refresh state so the view does not stay stuck refreshing.
		activity.scrollView.onRefreshComplete();
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new ProductListParser(this, json));
	}
}
