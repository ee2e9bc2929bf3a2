/*
 * Price input listener for the sell screen. The dialog's submitted text replaces priceText's text
 * as it is, with no parsing or range check.
 */
package app.lanradex.breeder.callbacks;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.lanradex.breeder.BreederLanraDexActivity;

/**
 * Puts the value from the edit dialog into the price field; onOk is empty.
 */
public class SellPriceInputCallback implements EditTextDialog.EditListener {
    public final BreederLanraDexActivity activity;

    public SellPriceInputCallback(BreederLanraDexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String value) {
        this.activity.priceText.setText(value);
    }

    @Override
    public void onOk() {
    }
}
