/*
 * Opens the batch profile screen for a tapped row of the batch list, passing that row's bid as the
 * "bid" extra.
 */
package app.fensavel.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.fensavel.FensavelBatchListActivity;
import com.dravodor.mobile.activity.fensavel.FensavelBatchProfileActivity;

public class BatchListItemClickListener implements AdapterView.OnItemClickListener {

    public final FensavelBatchListActivity activity;


    public BatchListItemClickListener(FensavelBatchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into activity.batches, so the rows shown must
        // map one-to-one and in order onto that list.
        activity.startActivity(new Intent(activity.context, FensavelBatchProfileActivity.class)
                .putExtra("bid", activity.batches.get(position).getBid()));
    }

}
