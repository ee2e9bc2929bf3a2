/*
 * Opens a MoreActionDialog with edit and delete buttons for a long-pressed account row, passing
 * that row's position on to AccountItemMenuListener.
 */
package app.forum2;

import android.view.View;
import android.widget.AdapterView;

import app.ui.dialog.MoreActionDialog;

public class AccountLongClickListener implements AdapterView.OnItemLongClickListener {
    public final AccountBookFragment fragment;

    public AccountLongClickListener(AccountBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MoreActionDialog dialog = new MoreActionDialog(this.fragment.context,
                new AccountItemMenuListener(this, position));

        dialog.showEditButton();
        dialog.showDeleteButton();
        dialog.show();
        // Returning false reports the long click to the AdapterView as not consumed.
        return false;
    }
}
