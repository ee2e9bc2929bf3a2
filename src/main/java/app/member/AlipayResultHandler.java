/*
 * Decodes the Alipay result posted by AlipayPayTask and picks the follow-up from its result
 * status. One status leads to checkPaySuccess, and every other status shows a toast and hides
 * loading. A second message kind only shows its payload.
 */
package app.member;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.member.RechargeActivity;
import com.dravodor.mobile.bean.PayResult;

import app.util.UiUtil;

public class AlipayResultHandler extends Handler {

    public final RechargeActivity activity;

    public AlipayResultHandler(RechargeActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = null;
        switch (msg.what) {
            case 1001:
                // PayResult wraps the raw result string posted as msg.obj; only its result status
                // decides the branch below.
                PayResult payResult = new PayResult((String) msg.obj);
                result = payResult.getResultStatus();
                // TextUtils.equals returns false for a null status against "9000", so a missing
                // status falls through to the failure toast; this branch leaves loading shown and
                // hands over to checkPaySuccess.
                if (TextUtils.equals(result, "9000")) {
                    activity.checkPaySuccess();
                } else {
                    // "8000" means the payment is pending confirmation; any other status fails.
                    // Both hide loading.
                    if (TextUtils.equals(result, "8000")) {
                        UiUtil.showToastResource(activity.context, R.string.pay_on_sure);
                        activity.hideLoading();
                    } else {
                        UiUtil.showToastResource(activity.context, R.string.pay_failure);
                        activity.hideLoading();
                    }
                }
                break;
            case 1002:
                // Case 1002 shows msg.obj after a fixed prefix and does not touch the loading
                // indicator.
                UiUtil.showToast(activity.context, "检查结果为：" + msg.obj);
                break;
            default:
                break;
        }
    }
}
