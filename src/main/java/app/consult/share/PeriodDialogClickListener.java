/*
 * Choice listener for the period dialog: shows the chosen label and derives the popup's period_day
 * from the product's base period.
 */
package app.consult.share;

import android.content.DialogInterface;

public class PeriodDialogClickListener implements DialogInterface.OnClickListener {

    public final ProductCartPopup popup;

    public PeriodDialogClickListener(ProductCartPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        popup.periodDayText.setText(popup.periodDayArray[which]);
        // Choices step by 2 days starting 10 below the base: with a base of 30, which 0 gives 20,
        // which 5 gives 30, and which 7 gives 34.
        popup.period_day = popup.product.getPeriod_day() - 10 + (which * 2);
    }
}
