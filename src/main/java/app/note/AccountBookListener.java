/*
 * Forwards the account-book image grid's actions to the activity's static helpers. The add tile
 * opens the photo picker, and a delete tap removes the photo at the tapped position.
 */
package app.note;

import com.dravodor.mobile.activity.note.AccountBookCreateActivity;

import app.adapter.ImageGridAdapter;

public class AccountBookListener implements ImageGridAdapter.OnImageActionListener {

    public final AccountBookCreateActivity activity;

    public AccountBookListener(AccountBookCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        AccountBookCreateActivity.pickPhotosOf(activity);
    }

    @Override
    public void onDeleteClick(int position) {
        AccountBookCreateActivity.removePhotoOf(activity, position);
    }
}
