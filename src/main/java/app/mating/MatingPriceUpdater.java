package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingEditActivity;

import app.ui.dialog.EditTextDialog;
import app.util.StringUtil;

/**
 * Stores the price typed into the edit dialog and shows it with a yuan sign.
 */
public class MatingPriceUpdater implements EditTextDialog.EditListener {

    public final MatingEditActivity activity;

    public MatingPriceUpdater(MatingEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {

    }

    @Override
    public void onSubmit(String content) {
        // Empty input leaves the previous price unchanged.
        if (StringUtil.isEmpty(content)) {
            return;
        }

        // Non-numeric input throws NumberFormatException here, before the label is updated.
        this.activity.price = Integer.valueOf(content);
        this.activity.priceText.setText("¥" + content);
    }

}
