/*
 * Opens the pet action dialog on a long press, but only when the viewed list belongs to the
 * current user.
 */
package app.my.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.my.UserPetListActivity;

public class UserPetItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final UserPetListActivity activity;

    public UserPetItemLongClickListener(UserPetListActivity userPetListActivity) {
        this.activity = userPetListActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        UserPetListActivity petListActivity = this.activity;
        // Only the owner of the list may manage the pets
        if (petListActivity.targetUid == petListActivity.myUid) {
            // The row is stored before the dialog opens, so the later delete or edit acts on this
            // pet.
            petListActivity.selectedIndex = i;
            UserPetListActivity.showPetActionDialogOf(this.activity);
        }
        // Returning true consumes the long press in every case, so no item click follows, even
        // when no dialog was shown.
        return true;
    }
}
