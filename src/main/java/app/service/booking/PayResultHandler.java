/*
 * Handles messages for the checkout screen. Case 1001 carries the raw Alipay result posted by
 * AlipayPayTask, which is wrapped in PayResult and branched on resultStatus. Case 1002 shows its
 * object in a toast. Any other what value is ignored.
 */
package app.service.booking;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.service.ServiceCheckoutActivity;
import com.dravodor.mobile.bean.PayResult;

import app.util.UiUtil;

/**
 * 支付结果handler
 */
public class PayResultHandler extends Handler {

    public final ServiceCheckoutActivity activity;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates it, so
     * handleMessage runs on that thread.
     */
    public PayResultHandler(ServiceCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001 : {
                // msg.obj has to be the String that PayTask.pay returned. Any other type makes
                // this cast throw.
                PayResult payResult = new PayResult((String) msg.obj);
                // TextUtils.equals tolerates null, so a null status matches neither 9000 nor 8000
                // and falls through to the failure toast.
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为“9000”代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.checkPaySuccess();
                } else {
                    // “8000”代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        UiUtil.showToastResource(activity.context, R.string.pay_on_sure);
                        activity.hideLoading();
                    } else {
                        // 其他值判断为支付失败
                        UiUtil.showToastResource(activity.context, R.string.pay_failure);
                        // Failures and pending results dismiss loading here; the success path
                        // leaves it to checkPaySuccess.
                        activity.hideLoading();
                    }
                }
                break;
            }
            case 1002 : {
                // The message object is added to the fixed prefix through string concatenation, so
                // a null object still produces a toast.
                UiUtil.showToast(activity.context, "检查结果为：" + msg.obj);
                break;
            }
            default:
                break;
        }
    }
};
