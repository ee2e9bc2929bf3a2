/*
 * On a long press in the address list, opens an action dialog with delete and edit buttons. The
 * pressed row position goes to the AddressActionListener that handles the choice.
 */
package app.my.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.my.AddressListActivity;

import app.ui.dialog.MoreActionDialog;

public class AddressLongClickListener implements AdapterView.OnItemLongClickListener {

    public final AddressListActivity activity;

    public AddressLongClickListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MoreActionDialog moreActionDialog = new MoreActionDialog(activity.context, new AddressActionListener(this, position));
        moreActionDialog.showDeleteButton();
        moreActionDialog.showEditButton();
        moreActionDialog.show();
        // Returning true consumes the long press, so Android does not also deliver a normal item
        // click for it.
        return true;
    }
}
