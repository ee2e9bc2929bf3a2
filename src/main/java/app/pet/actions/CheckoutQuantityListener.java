package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyCheckoutActivity;

import app.format.PriceFormatter;
import app.ui.dialog.EditTextDialog;
import app.util.StringUtil;

/**
 * Dialog listener that stores the value entered for the express price on the checkout screen and
 * refreshes the shown total.
 */
public class CheckoutQuantityListener implements EditTextDialog.EditListener {

    public final PetBuyCheckoutActivity activity;

    public CheckoutQuantityListener(PetBuyCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String value) {
        // Empty input leaves the current price unchanged; a price may have decimals, as the
        // activity's expressPrice does. Non-numeric text throws NumberFormatException, which is not
        // caught here.
        if (!StringUtil.isEmpty(value)) {
            activity.expressPrice = Double.valueOf(value).doubleValue();
            activity.expressPriceText.setText(PriceFormatter.format(activity.expressPrice));
            PetBuyCheckoutActivity.recalculateTotal(activity);
        }
    }

    @Override
    public void onOk() {
        // no-op
    }
}
