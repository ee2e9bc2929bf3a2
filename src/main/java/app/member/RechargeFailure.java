/*
 * On the UI thread, shows the recharge request's failure message as a toast and hides the
 * activity's loading indicator.
 */
package app.member;

import com.dravodor.mobile.activity.member.RechargeActivity;

import app.util.UiUtil;

public class RechargeFailure implements Runnable {

    public final RechargeCallback callback;
    public final String message;

    public RechargeFailure(RechargeCallback c, String m) {
        callback = c;
        message  = m;
    }

    @Override
    public void run() {
        RechargeActivity activity = callback.activity;
        UiUtil.showToast(activity.context, message);
        activity.hideLoading();
    }
}
