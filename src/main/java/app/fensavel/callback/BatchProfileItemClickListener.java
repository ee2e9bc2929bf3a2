/*
 * Opens the pet-for-sale profile through Navigator for a tapped row on the batch profile screen.
 * It uses the pid of the matching entry in activity.petbuys.
 */
package app.fensavel.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.fensavel.FensavelBatchProfileActivity;

import app.util.Navigator;

public class BatchProfileItemClickListener implements AdapterView.OnItemClickListener {

    public final FensavelBatchProfileActivity activity;


    public BatchProfileItemClickListener(FensavelBatchProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must index petbuys in display order.
        Navigator.openFensavelPetbuyProfile(activity.context, activity.petbuys.get(position).getPid());
    }

}
