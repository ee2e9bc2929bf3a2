/*
 * Takes the activity from its WalletLogCallback, toasts the failure message there, then ends the
 * refresh on logList.
 */
package app.member;

import com.dravodor.mobile.activity.member.WalletLogActivity;

import app.util.UiUtil;

/**
 * Reports a failed wallet-log request and ends the pull-refresh.
 */
public class WalletLogFailure implements Runnable {

    public final WalletLogCallback callback;
    public final String message;

    public WalletLogFailure(WalletLogCallback c, String m) {
        callback = c;
        message  = m;
    }

    @Override
    public void run() {
        // Read once, so both steps act on the same activity.
        WalletLogActivity activity = callback.activity;
        UiUtil.showToast(activity.context, message);
        activity.logList.onRefreshComplete();
    }
}
