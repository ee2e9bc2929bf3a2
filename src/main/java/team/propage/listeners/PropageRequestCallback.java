/*
 * Receives the product-list request result and hands each outcome to the activity's UI thread.
 * Failures go to PropageErrorTask and successes to PropageProductLoadTask; both tasks reach the
 * activity through this callback's field.
 */
package team.propage.listeners;

import com.dravodor.mobile.activity.team.propapge.ComPropageActivity;

import app.api.ResultCallback;

/**
 * 商品列表请求回调
 */
public class PropageRequestCallback implements ResultCallback<String> {

    public final ComPropageActivity activity;

    public PropageRequestCallback(ComPropageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PropageErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new PropageProductLoadTask(this, json));
    }
}
