/*
 * On the UI thread, shows the wallet-info request's failure message as a toast; it changes nothing
 * else on the activity.
 */
package app.member;

import com.dravodor.mobile.activity.member.WalletActivity;

import app.util.UiUtil;

public class WalletInfoFailure implements Runnable {

    public final WalletInfoCallback callback;
    public final String message;

    public WalletInfoFailure(WalletInfoCallback c, String m) {
        callback = c;
        message  = m;
    }

    @Override
    public void run() {
        WalletActivity activity = callback.activity;
        UiUtil.showToast(activity.context, message);
    }
}
