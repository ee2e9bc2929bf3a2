/*
 * Links the purchase popup on the service detail screen to checkout. When the user confirms, it
 * opens ServiceCheckoutActivity with the option's oid and the chosen quantity.
 */
package app.service.booking;

import android.content.Intent;

import com.dravodor.mobile.activity.service.ServiceCheckoutActivity;
import com.dravodor.mobile.activity.service.ServiceDetailActivity;
import com.dravodor.mobile.bean.ServiceOption;

import app.consult.share.ServicePurchasePopup;

/**
 * 选择服务项
 */
public class OptionSelectListener implements ServicePurchasePopup.BuyListener {

    public final ServiceDetailActivity activity;

    public OptionSelectListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBuy(int quantity, ServiceOption serviceOption) {
        // serviceOption has to be non-null, because getOid is called on it. quantity is passed
        // unchanged under the key count.
        activity.startActivity(new Intent(activity.context, ServiceCheckoutActivity.class)
                .putExtra("oid", serviceOption.getOid())
                .putExtra("count", quantity));
    }
}
