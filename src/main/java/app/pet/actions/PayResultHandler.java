/*
 * Handler that receives payment outcomes for the checkout activity and runs on the looper of the
 * thread that constructs it.
 */
package app.pet.actions;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.util.UiUtil;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.dravodor.PetBuyCheckoutActivity;
import com.dravodor.mobile.bean.PayResult;

public class PayResultHandler extends Handler{
    public final PetBuyCheckoutActivity activity;

    public PayResultHandler(PetBuyCheckoutActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg){
        // For what 1001, msg.obj carries a raw result string that PayResult parses. For what 1002,
        // it carries a check result that is shown as a toast. Any other what value is ignored.
        switch (msg.what){
            case 1001:
                // Status "9000" calls checkPaySuccess. "8000" shows pay_on_sure, and any other
                // status, including null, shows pay_failure; these last two cases also hide the
                // loading indicator.
                String resultStatus = (new PayResult((String)msg.obj)).getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")){
                    activity.checkPaySuccess();
                }else if (TextUtils.equals(resultStatus, "8000")){
                    UiUtil.showToastResource(activity.context, R.string.pay_on_sure);
                    activity.hideLoading();
                }else{
                    UiUtil.showToastResource(activity.context, R.string.pay_failure);
                    activity.hideLoading();
                }
                break;
            case 1002:
                // The object is shown as text after the prefix 检查结果为 (check result is).
                UiUtil.showToast(activity.context, "检查结果为：" + msg.obj);
                break;
        }
    }
}
