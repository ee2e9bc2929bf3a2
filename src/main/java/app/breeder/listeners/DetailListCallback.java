/*
 * Forwards the result of loading the detail list to the activity's UI thread. There,
 * DetailListFailureRunnable shows the error, or DetailListResponseRunnable parses the list and
 * refreshes it.
 */
package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

import app.api.ResultCallback;

/**
 * 获取详情列表 异步事件
 */
public class DetailListCallback implements ResultCallback<String> {
    public final BreederDetailListActivity activity;

    public DetailListCallback(BreederDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String number, final String msg) {
        activity.runOnUiThread(new DetailListFailureRunnable(this, msg));
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new DetailListResponseRunnable(this, json));
    }
}
