/*
 * Opens NgoDetailActivity for the tapped row and sends that NGO's nid as the "nid" extra.
 */
package ngo.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.service.ngo.NgoDetailActivity;
import com.dravodor.mobile.activity.service.ngo.NgoIndexActivity;

public class NgoItemClickListener implements AdapterView.OnItemClickListener {

    public final NgoIndexActivity activity;

    public NgoItemClickListener(NgoIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes activity.ngos directly, so the adapter's rows must match that list in
        // both order and count.
        this.activity.startActivity(
                new Intent(this.activity.context, NgoDetailActivity.class)
                        .putExtra("nid", activity.ngos.get(i).getNid())
        );
    }

}
