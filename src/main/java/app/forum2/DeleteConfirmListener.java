package app.forum2;

import app.ui.dialog.ConfirmDialog;

public class DeleteConfirmListener implements ConfirmDialog.ConfirmListener {
    public final AccountBookFragment fragment;
    public final int month;
    public final int year;

    public DeleteConfirmListener(AccountBookFragment fragment, int year, int month) {
        this.fragment = fragment;
        this.month = month;
        this.year = year;
    }
    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        AccountBookFragment.deleteAccount(fragment, this.year, this.month);
    }
}
