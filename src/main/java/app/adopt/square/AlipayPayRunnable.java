/*
 * Runs on the background thread started by AlipayStartRunnable. It performs the Alipay payment and
 * posts the raw result string to the checkout activity's handler.
 */
package app.adopt.square;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dravodor.mobile.activity.adopt.AdoptCheckoutActivity;

public class AlipayPayRunnable implements Runnable {

    private final AlipayStartRunnable link;

    public AlipayPayRunnable(AlipayStartRunnable link) {
        this.link = link;
    }

    @Override
    public void run() {
        // PayTask.pay blocks until the payment flow returns a result string, which is why it runs
        // off the UI thread.
        String result = new PayTask(link.callback.activity).pay(link.orderInfo, true);

        // the result is handled by AlipayResultHandler
        Message msg = new Message();
        // AlipayResultHandler treats a message with what 1001 as a payment result string in obj.
        msg.what = 1001;
        msg.obj = result;
        AdoptCheckoutActivity.getHandler(link.callback.activity).sendMessage(msg);
    }

}
