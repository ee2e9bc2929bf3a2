/*
 * Worker-thread step of the Alipay flow: it pays with the order string that AlipayStartTask
 * received and posts the SDK's raw result string to the checkout activity's pay handler.
 */
package app.pet.actions;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dravodor.mobile.activity.dravodor.PetBuyCheckoutActivity;

public class AlipayPayTask implements Runnable {

    public final AlipayStartTask owner;

    public AlipayPayTask(AlipayStartTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // blocking Alipay call; the result is handed to the activity's handler
        String pay = new PayTask(owner.owner.activity).pay(owner.orderInfo, true);
        // A Message is used because this runs off the UI thread; the handler gets what 1001 with
        // the result string in obj.
        Message msg = new Message();
        msg.what = 1001;
        msg.obj = pay;
        PetBuyCheckoutActivity.getPayHandler(owner.owner.activity).sendMessage(msg);
    }
}
