/*
 * Handles payment-result messages on the Looper of the thread that created it and updates the
 * checkout screen. Message 1001 carries a raw result string that PayResult parses into a status
 * and memo. Message 1002 carries a check result that is shown as a toast.
 */
package app.mall.callback;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.mall.MallCheckoutActivity;
import com.dravodor.mobile.bean.PayResult;

import app.util.UiUtil;

/**
 * Processes Alipay callbacks for the checkout screen.
 */
public class MallPayResultHandler extends Handler {

    public final MallCheckoutActivity activity;

    public MallPayResultHandler(MallCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                PayResult pr = new PayResult((String) msg.obj);
                String resultStatus = pr.getResultStatus();
                Log.e("alipay", "resultStatus = " + resultStatus);
                Log.e("alipay", "getResult = " + (String) msg.obj);
                Log.e("alipay", "getMemo = " + pr.getMemo());
                // Status 9000 passes control to checkPaySuccess and does not hide the loading view
                // here. Status 8000 and every other status show a string-resource toast and hide
                // the loading view. TextUtils.equals is null-safe, so a null status falls into the
                // last branch.
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.checkPaySuccess();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    UiUtil.showToastResource(activity.context, R.string.pay_on_sure);
                    activity.hideLoading();
                } else {
                    UiUtil.showToastResource(activity.context, R.string.pay_failure);
                    activity.hideLoading();
                }
                break;
            case 1002:
                UiUtil.showToast(activity.context, "检查结果为：" + msg.obj);
                break;
        }
    }
}
