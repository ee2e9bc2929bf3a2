package app.foster.task;

import app.api.ResultCallback;
import app.util.UiUtil;

import com.dravodor.mobile.activity.service.foster.FosterIndexActivity;

/**
 * Receives foster list pages.
 */
public class FosterListCallback implements ResultCallback<String> {
    public final FosterIndexActivity activity;

    public FosterListCallback(FosterIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new FosterListTask(this, result));
    }

    @Override
    public void onFailure(String code, String message) {
        // Runs on the calling thread without runOnUiThread, unlike onSuccess.
        UiUtil.showToast(activity.context, message);
        activity.scrollView.onRefreshComplete();
    }

}
