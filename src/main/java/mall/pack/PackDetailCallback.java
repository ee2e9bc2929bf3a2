package mall.pack;

import com.dravodor.mobile.activity.mall.pack.MallPackDetailActivity;

import app.api.ResultCallback;
import app.util.UiUtil;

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
        // Unlike the other callbacks, this does not post to the UI thread, so onFailure must
        // already be called on it.
        UiUtil.showToast(activity.context, message);
        activity.scrollWrap.onRefreshComplete();
    }

    @Override
    public void onSuccess(String result) {
        // Only a success reply is parsed, by a task posted to the UI thread.
        activity.runOnUiThread(new PackDetailLoadTask(this, result));
    }
}
