/*
 * On a long press in the pet family list, stores the pressed row in selectedPosition, then asks
 * the activity to start a delete.
 */
package app.note;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.note.UserPetFamilyActivity;

public class PetFamilyLongClickListener implements AdapterView.OnItemLongClickListener {

    public final UserPetFamilyActivity activity;

    public PetFamilyLongClickListener(UserPetFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.selectedPosition = i;
        UserPetFamilyActivity.onDeleteRequested(activity);
        // Returning false reports the long click as not consumed.
        return false;
    }
}
