/*
 * Receives the account list reply: on success it hands the JSON to AccountListParser on the UI
 * thread, because parsing updates views, and on failure it shows the message and stops the refresh
 * indicator.
 */
package app.forum2;

import android.app.Activity;

import app.api.ResultCallback;
import app.util.UiUtil;

public class AccountListCallback implements ResultCallback<String> {
    public final AccountBookFragment fragment;

    public AccountListCallback(AccountBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        ((Activity)fragment.context).runOnUiThread(new AccountListParser(this, json));
    }

    @Override
    public void onFailure(String code, String msg) {
        UiUtil.showToast(fragment.context, msg);
        // Without this, a failed request would leave the pull-to-refresh indicator spinning.
        fragment.refreshLayout.onRefreshComplete();
    }
}
