/*
 * Handles the delete and edit choices of the action dialog for one address row. Both map the row's
 * list position to an entry in the owning activity's addresses. Delete records the selection and
 * asks the activity to remove that address by its id. Edit stores the address in shared app state
 * and then opens the update screen.
 */
package app.my.callbacks;

import android.content.Intent;

import com.dravodor.mobile.activity.my.AddressListActivity;
import com.dravodor.mobile.activity.my.AddressUpdateActivity;

import app.config.AppState;
import app.ui.dialog.MoreActionDialog;

public class AddressActionListener implements MoreActionDialog.MoreActionDialogListener {
    /**
     * List position of the pressed row, counting the header row, so position 1 maps to
     * addresses.get(0).
     */
    public final int index;
    public final AddressLongClickListener owner;

    public AddressActionListener(AddressLongClickListener addressLongClickListener, int i) {
        this.owner = addressLongClickListener;
        this.index = i;
    }

    @Override
    public void onDelete() {
        AddressListActivity addressListActivity = this.owner.activity;
        int i = this.index;
        // The list has a header row, so positions are shifted by one
        addressListActivity.selectedIndex = i - 1;
        AddressListActivity.removeAddress(addressListActivity, addressListActivity.addresses.get(i - 1).getAid());
    }

    @Override
    public void onEdit() {
        AppState.userAddress = this.owner.activity.addresses.get(this.index - 1);
        AddressListActivity addressListActivity = this.owner.activity;
        addressListActivity.startActivity(new Intent(addressListActivity.context, AddressUpdateActivity.class));
    }
}
