/*
 * On the UI thread, shows the recharge-order request's failure message as a toast and hides the
 * activity's loading indicator, the same steps RechargeFailure takes for its request.
 */
package app.member;

import com.dravodor.mobile.activity.member.RechargeActivity;

import app.util.UiUtil;

public class RechargeOrderFailure implements Runnable {

    public final RechargeOrderCallback callback;
    public final String message;

    public RechargeOrderFailure(RechargeOrderCallback c, String m) {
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
