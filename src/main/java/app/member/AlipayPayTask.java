/*
 * Runs on the worker thread that AlipayLaunchTask starts. It passes the order string to the Alipay
 * SDK, waits for the outcome and posts the raw result as a message to the activity's handler.
 */
package app.member;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dravodor.mobile.activity.member.RechargeActivity;

public class AlipayPayTask implements Runnable {

    public final AlipayLaunchTask launcher;

    public AlipayPayTask(AlipayLaunchTask a) {
        launcher = a;
    }

    @Override
    public void run() {
        RechargeActivity activity   = launcher.callback.activity;
        PayTask payTask             = new PayTask(activity);
        String result               = payTask.pay(launcher.payOrder, true);
        Message msg                 = new Message();
        // The what value 1001 must match the case the receiving handler checks, as in
        // AlipayResultHandler; any other value falls to its default and is ignored.
        msg.what                    = 1001;
        msg.obj                     = result;
        RechargeActivity.getHandler(activity).sendMessage(msg);
    }
}
