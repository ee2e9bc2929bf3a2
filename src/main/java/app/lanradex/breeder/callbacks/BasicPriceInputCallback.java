/*
 * Price input listener for the pet basic screen. The submitted dialog text replaces priceView's
 * text as it is, with no number parsing or range check.
 */
package app.lanradex.breeder.callbacks;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

/**
 * Puts the submitted text into priceView without checking it; onOk does nothing.
 */
public class BasicPriceInputCallback implements EditTextDialog.EditListener {
    public final BreederPetBasicActivity activity;

    public BasicPriceInputCallback(BreederPetBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String value) {
        this.activity.priceView.setText(value);
    }

    @Override
    public void onOk() {
    }
}
