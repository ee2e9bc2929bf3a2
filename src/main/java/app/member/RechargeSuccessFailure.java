/*
 * On the UI thread, shows the failure message as a toast and hides the activity's loading
 * indicator; unlike the success path, it leaves the recharge screen open.
 */
package app.member;

import com.dravodor.mobile.activity.member.RechargeActivity;

import app.util.UiUtil;

public class RechargeSuccessFailure implements Runnable {

    public final RechargeSuccessCallback callback;
    public final String message;

    public RechargeSuccessFailure(RechargeSuccessCallback c, String m) {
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
