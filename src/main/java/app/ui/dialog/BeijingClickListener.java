/*
 * Beijing-entry tap handler for CityFilterDialog: it only shows a coming-soon toast through the
 * dialog's context, and the dialog stays open.
 */
package app.ui.dialog;

import android.view.View;

import app.util.UiUtil;

public class BeijingClickListener implements View.OnClickListener {
    public final CityFilterDialog dialog;

    public BeijingClickListener(CityFilterDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        UiUtil.showToast(this.dialog.context, "北京站即将开通");
    }
}
