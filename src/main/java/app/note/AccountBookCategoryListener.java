/*
 * Stores the category chosen in the category dialog on the account-book screen: the id goes to
 * typeId and the label is shown in typeView.
 */
package app.note;

import com.dravodor.mobile.activity.note.AccountBookCreateActivity;

import app.ui.dialog.CategoryDialog;

public class AccountBookCategoryListener implements CategoryDialog.CategorySelectListener {

    public final AccountBookCreateActivity activity;

    public AccountBookCategoryListener(AccountBookCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int i, String s) {
        activity.typeId = i;
        activity.typeView.setText(s);
    }
}
