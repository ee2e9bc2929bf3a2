/*
 * Posts the result to the UI thread: the JSON goes to StaticsParser and the failure message to
 * StaticsErrorRunnable, while the failure code is ignored.
 */
package app.forum2;

import android.app.Activity;

import app.api.ResultCallback;

public class StaticsCallback implements ResultCallback<String> {
    public final AccountBookFragment fragment;

    public StaticsCallback(AccountBookFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Assumes the fragment's context is an Activity.
     */
    @Override
    public void onSuccess(String json) {
        ((Activity)fragment.context).runOnUiThread(new StaticsParser(this, json));
    }

    @Override
    public void onFailure(String code, String msg) {
        ((Activity)fragment.context).runOnUiThread(new StaticsErrorRunnable(this, msg));
    }
}
