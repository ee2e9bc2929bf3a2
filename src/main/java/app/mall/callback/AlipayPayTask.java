/*
 * Runs on a worker thread. It passes the order string to the Alipay SDK, then posts the SDK's
 * result string to the checkout activity's handler as message 1001. Posting through the handler
 * keeps view work off this thread.
 */
package app.mall.callback;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dravodor.mobile.activity.mall.MallCheckoutActivity;

/**
 * @功能 唤起支付宝支付
 *
 */
public class AlipayPayTask implements Runnable {

    public final AlipayLaunchTask owner;

    public AlipayPayTask(AlipayLaunchTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(owner.owner.activity);
        String result = alipay.pay(owner.payInfo, true);

        Message msg = new Message();
        msg.what = 1001;
        msg.obj = result;
        MallCheckoutActivity.getHandler(owner.owner.activity).sendMessage(msg);
    }
}
