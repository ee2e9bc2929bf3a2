/*
 * Runs on the thread that AlipayStartTask starts. It gives the prepared order string to the Alipay
 * SDK, waits for the result and posts the raw result text to the checkout activity's handler for
 * parsing.
 */
package app.service.booking;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dravodor.mobile.activity.service.ServiceCheckoutActivity;

public class AlipayPayTask implements Runnable {
    public final AlipayStartTask owner;

    public AlipayPayTask(AlipayStartTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(owner.owner.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(owner.json, true);

        Message msg = new Message();
        // This what value matches case 1001 in PayResultHandler, which reads msg.obj as the Alipay
        // result string.
        msg.what = 1001;
        msg.obj = result;
        ServiceCheckoutActivity.getHandler(owner.owner.activity).sendMessage(msg);
    }
}
