/*
 * Shenzhen-entry tap handler for CityFilterDialog: it shows a coming-soon toast through the
 * dialog's context and leaves the dialog open.
 */
package app.ui.dialog;

import android.view.View;

import app.util.UiUtil;

public class ShenzhenClickListener implements View.OnClickListener {
    public final CityFilterDialog dialog;

    public ShenzhenClickListener(CityFilterDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        UiUtil.showToast(this.dialog.context, "深圳站即将开通");
    }
}
