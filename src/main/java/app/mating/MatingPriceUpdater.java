package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingEditActivity;

import app.ui.dialog.EditTextDialog;
import app.util.StringUtil;
import app.util.UiUtil;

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

        // The price is a whole number of yuan, as the dialog's hint asks: other input keeps the
        // previous price.
        try {
            this.activity.price = Integer.valueOf(content);
        } catch (NumberFormatException e) {
            UiUtil.showToast(this.activity.context, "请填写整数");
            return;
        }
        this.activity.priceText.setText("¥" + content);
    }

}
