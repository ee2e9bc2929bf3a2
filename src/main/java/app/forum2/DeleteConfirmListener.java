/*
 * Carries an entry's id and row position from the delete confirmation dialog to the delete
 * request; only confirming acts, and cancelling leaves the list as it is.
 */
package app.forum2;

import app.ui.dialog.ConfirmDialog;

public class DeleteConfirmListener implements ConfirmDialog.ConfirmListener {
    public final AccountBookFragment fragment;
    public final int position;
    public final int accountId;

    public DeleteConfirmListener(AccountBookFragment fragment, int accountId, int position) {
        this.fragment = fragment;
        this.position = position;
        this.accountId = accountId;
    }
    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        AccountBookFragment.deleteAccount(fragment, this.accountId, this.position);
    }
}
