/*
 * Receives the result of the pack-detail request and moves it onto the detail activity's UI
 * thread. Failures go to PackDetailFailureTask, and the raw response goes to PackDetailLoadTask.
 */
package mall.pack;

import com.dravodor.mobile.activity.mall.pack.MallPackDetailActivity;

import app.api.ResultCallback;

/**
 * @功能 大礼包详情回调
 *
 */
public class PackDetailCallback implements ResultCallback<String> {

    public final MallPackDetailActivity activity;

    public PackDetailCallback(MallPackDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PackDetailFailureTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new PackDetailLoadTask(this, result));
    }
}
