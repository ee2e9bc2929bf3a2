/*
 * Opens the batch profile screen from a tapped batch row on the breeder profile, passing that
 * batch's bid as the "bid" extra.
 */
package app.fensavel.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.fensavel.FensavelBatchProfileActivity;
import com.dravodor.mobile.activity.fensavel.FensavelProfileActivity;

public class ProfileBatchClickListener implements AdapterView.OnItemClickListener {

    public final FensavelProfileActivity activity;


    public ProfileBatchClickListener(FensavelProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.batches, which ProfileSuccessTask fills from batch_list, so
        // the rows must follow that list's order.
        activity.startActivity(new Intent(activity.context, FensavelBatchProfileActivity.class)
                .putExtra("bid", activity.batches.get(position).getBid()));
    }

}
