/*
 * Close-icon tap handler for CityFilterDialog: it only dismisses the dialog and reports nothing to
 * its CitySelectListener.
 */
package app.ui.dialog;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final CityFilterDialog dialog;

    public CloseClickListener(CityFilterDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
