package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyMoreActivity;

import app.api.ResultCallback;
import app.util.UiUtil;

/**
 * Callback for the buy-more request; failures are handled inline, while a successful response is
 * parsed on the UI thread.
 */
public class PetBuyMoreCallback implements ResultCallback<String> {
	public final PetBuyMoreActivity activity;

	public PetBuyMoreCallback(PetBuyMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String rc, String info) {
		UiUtil.showToast(activity.context, info);
		// This ends the scroll view's pull-to-refresh state after a failure, the same way the
		// parser does after success.
		activity.scrollView.onRefreshComplete();
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new PetListParseTask(this, json));
	}

}
