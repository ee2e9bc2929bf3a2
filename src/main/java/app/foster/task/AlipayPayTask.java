/*
 * Runs the Alipay payment for a checkout order and reports the outcome. The order string from
 * AlipayStartTask goes to PayTask.pay. The raw result string is posted to the checkout activity's
 * pay handler.
 */
package app.foster.task;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dravodor.mobile.activity.service.foster.FosterCheckoutActivity;

public class AlipayPayTask implements Runnable {
    public final AlipayStartTask task;

    public AlipayPayTask(AlipayStartTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(task.callback.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(task.response, true);

        Message msg = new Message();
        // CheckoutPayHandler.handleMessage reads code 1001 as an Alipay result string carried in
        // obj.
        msg.what = 1001;
        msg.obj = result;
        FosterCheckoutActivity.getPayHandler(task.callback.activity).sendMessage(msg);
    }
}
