/*
 * Turns messages sent to the checkout activity's pay handler into UI. Message 1001 carries the raw
 * Alipay result string, and PayResult parses its status before one of three outcomes is chosen.
 */
package app.foster.task;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.service.foster.FosterCheckoutActivity;
import com.dravodor.mobile.bean.PayResult;

import static app.util.UiUtil.showToast;
import static app.util.UiUtil.showToastResource;

public class CheckoutPayHandler extends Handler {
    public final FosterCheckoutActivity activity;

    public CheckoutPayHandler(FosterCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001: {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Loading is not hidden in this branch, unlike the other two; checkPaySuccess
                    // on the activity carries the flow on from here.
                    activity.checkPaySuccess();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // Status 8000 shows the pay_on_sure message. Any other status that is not 9000
                    // falls to the next branch and shows pay_failure.
                    showToastResource(activity.context, R.string.pay_on_sure);
                    activity.hideLoading();
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    showToastResource(activity.context, R.string.pay_failure);
                    activity.hideLoading();
                }
                break;
            }
            case 1002: {
                // Code 1002 only toasts its obj after a fixed prefix and leaves the loading
                // indicator as it is.
                showToast(activity.context, "检查结果为：" + msg.obj);

                break;
            }
            default:
                break;
        }
    }
}
