/*
 * When the dialog is confirmed, opens a map with the breeder's address and coordinates taken from
 * the detail screen's breederInfo; cancelling does nothing.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import app.ui.dialog.ConfirmDialog;
import app.util.Navigator;

public class NavigateToBreederListener implements ConfirmDialog.ConfirmListener {

    public final PetDetailActivity activity;

    public NavigateToBreederListener(PetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // breederInfo is assigned only when a detail response contained breeder_info; otherwise it
        // keeps whatever it held before, which may be null.
        Navigator.openMapShow(activity.context,
                activity.breederInfo.getLoc_address(),
                activity.breederInfo.getLoc_longitude(),
                activity.breederInfo.getLoc_latitude());
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
