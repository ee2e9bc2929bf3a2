package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;

import app.api.ResultCallback;
import app.util.UiUtil;

/**
 * Failure touches views directly, without posting to the UI thread as onSuccess does.
 */
public class MatingDetailLoadCallback implements ResultCallback<String> {

    public final MatingDetailActivity activity;

    public MatingDetailLoadCallback(MatingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        UiUtil.showToast(activity.context, errorMessage);
        activity.scrollView.onRefreshComplete();
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new MatingDetailLoadTask(this, response));
    }
}
