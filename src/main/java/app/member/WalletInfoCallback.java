/*
 * Moves the outcome of the wallet-info request onto the UI thread. A failure message goes to
 * WalletInfoFailure and a response body to WalletInfoResponse, both reaching WalletActivity
 * through this callback.
 */
package app.member;

import com.dravodor.mobile.activity.member.WalletActivity;

import app.api.ResultCallback;

public class WalletInfoCallback implements ResultCallback<String> {

    public final WalletActivity activity;

    public WalletInfoCallback(WalletActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new WalletInfoFailure(this, emsg));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new WalletInfoResponse(this, body));
    }
}
