/*
 * Runs on the UI thread after the Alipay-order request fails. It shows the server's message as a
 * toast and hides the activity's loading indicator, reaching the activity through the stored
 * callback.
 */
package app.member;

import com.dravodor.mobile.activity.member.RechargeActivity;

import app.util.UiUtil;

public class AlipayFailure implements Runnable {

    public final AlipayCallback callback;
    public final String message;

    public AlipayFailure(AlipayCallback c, String m) {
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
