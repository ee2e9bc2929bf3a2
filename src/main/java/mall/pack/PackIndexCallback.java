/*
 * Receives the result of the pack list request and moves it onto the pack index activity's UI
 * thread. Failures go to PackIndexFailureTask, and the raw response goes to PackIndexLoadTask.
 */
package mall.pack;

import com.dravodor.mobile.activity.mall.pack.MallPackIndexActivity;

import app.api.ResultCallback;

/**
 * @功能 大礼包列表回调
 *
 */
public class PackIndexCallback implements ResultCallback<String> {

    public final MallPackIndexActivity activity;

    public PackIndexCallback(MallPackIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PackIndexFailureTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new PackIndexLoadTask(this, result));
    }
}
