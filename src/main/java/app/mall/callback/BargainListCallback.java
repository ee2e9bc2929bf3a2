/*
 * Relays the bargain-list request result to the UI thread of MallBargainListActivity. The response
 * body goes to BargainListLoadTask, and a failure message goes to BargainListErrorTask.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.MallBargainListActivity;

import app.api.ResultCallback;

public class BargainListCallback implements ResultCallback<String> {

    public final MallBargainListActivity activity;

    public BargainListCallback(MallBargainListActivity act) {
        activity = act;
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.runOnUiThread(new BargainListErrorTask(this, msg));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new BargainListLoadTask(this, result));
    }
}
