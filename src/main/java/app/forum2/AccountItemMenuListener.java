/*
 * Handles the edit and delete choices of the long-press menu for one account row, looking the
 * entry up in the fragment's accounts list by the position captured when the menu opened.
 */
package app.forum2;

import android.content.Intent;

import com.dravodor.mobile.activity.note.AccountBookCreateActivity;

import app.config.AppState;
import app.ui.dialog.MoreActionDialog;

public class AccountItemMenuListener implements MoreActionDialog.MoreActionDialogListener {
    public final AccountLongClickListener parent;
    public final int position;

    public AccountItemMenuListener(AccountLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onDelete() {
        // Delete goes through a confirmation dialog rather than sending the request directly.
        AccountBookFragment.promptDelete(parent.fragment, this.parent.fragment.accounts.get(this.position).getAid(), this.position);
    }

    @Override
    public void onEdit() {
        // Edit hands the whole entry over through AppState.accountBook and also passes its aid,
        // reusing the create activity for editing.
        AppState.accountBook = this.parent.fragment.accounts.get(this.position);
        this.parent.fragment.startActivity(new Intent(this.parent.fragment.context, AccountBookCreateActivity.class)
                .putExtra("aid", this.parent.fragment.accounts.get(this.position).getAid()));
    }
}
