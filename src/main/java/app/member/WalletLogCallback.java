package app.member;

import com.dravodor.mobile.activity.member.WalletLogActivity;

import app.api.ResultCallback;
import app.util.UiUtil;

/**
 * Only success is moved to the UI thread; onFailure touches views directly, so it must already run
 * on the UI thread.
 */
public class WalletLogCallback implements ResultCallback<String> {

    public final WalletLogActivity activity;

    public WalletLogCallback(WalletLogActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        UiUtil.showToast(activity.context, emsg);
        activity.logList.onRefreshComplete();
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new WalletLogResponse(this, body));
    }
}
