/*
 * Routes each wallet-log request outcome to a Runnable posted with runOnUiThread. WalletLogFailure
 * gets the error message and WalletLogResponse the raw body, and both reach WalletLogActivity
 * through this callback.
 */
package app.member;

import com.dravodor.mobile.activity.member.WalletLogActivity;

import app.api.ResultCallback;

/**
 * Hands wallet-log results to the UI thread.
 */
public class WalletLogCallback implements ResultCallback<String> {

    public final WalletLogActivity activity;

    public WalletLogCallback(WalletLogActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new WalletLogFailure(this, emsg));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new WalletLogResponse(this, body));
    }
}
