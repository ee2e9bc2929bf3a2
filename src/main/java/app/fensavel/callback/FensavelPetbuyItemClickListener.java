/*
 * Turns a tap in the petbuy list into a new profile screen; the list activity is not finished, so
 * going back returns to the list with its loaded pages.
 */
package app.fensavel.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.fensavel.FensavelPetbuyListActivity;
import com.dravodor.mobile.activity.fensavel.FensavelPetbuyProfileActivity;

public class FensavelPetbuyItemClickListener implements AdapterView.OnItemClickListener {

    public final FensavelPetbuyListActivity activity;

    public FensavelPetbuyItemClickListener(FensavelPetbuyListActivity activity) {
        this.activity = activity;
    }

    /**
     * The "pid" extra key must match what FensavelPetbuyProfileActivity reads;
     * FensavelPetbuyProfileItemClickListener uses the same key.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes activity.petbuys; the clicked item's pid opens
        // FensavelPetbuyProfileActivity.
        activity.startActivity(new Intent(activity.context,
                FensavelPetbuyProfileActivity.class).putExtra("pid", activity.petbuys.get(position)
                .getPid()));
    }

}
