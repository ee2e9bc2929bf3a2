package app.foster.task;

import app.api.ResultCallback;
import app.util.UiUtil;

import com.dravodor.mobile.activity.service.foster.FosterIndexActivity;

/**
 * Receives the current user's foster info.
 */
public class FosterIndexCallback implements ResultCallback<String> {
	public final FosterIndexActivity activity;

	public FosterIndexCallback(FosterIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new FosterInfoTask(this, result));
	}

	@Override
	public void onFailure(String code, String message) {
		// Runs on the calling thread, unlike onSuccess.
		UiUtil.showToast(activity.context, message);
		activity.scrollView.onRefreshComplete();
	}
}
