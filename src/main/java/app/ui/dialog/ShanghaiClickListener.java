/*
 * Shanghai-entry tap handler for CityFilterDialog: it only dismisses the dialog and reports no
 * selection to its listener.
 */
package app.ui.dialog;

import android.view.View;

public class ShanghaiClickListener implements View.OnClickListener {
    public final CityFilterDialog dialog;

    public ShanghaiClickListener(CityFilterDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
