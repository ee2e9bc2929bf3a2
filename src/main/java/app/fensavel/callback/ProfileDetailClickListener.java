/*
 * Opens FensavelDetailActivity for a tapped detail row on the breeder profile. It passes the
 * breeder's bid and the tapped position as "selectPos".
 */
package app.fensavel.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.fensavel.FensavelDetailActivity;
import com.dravodor.mobile.activity.fensavel.FensavelProfileActivity;

public class ProfileDetailClickListener implements AdapterView.OnItemClickListener {

    public final FensavelProfileActivity activity;


    public ProfileDetailClickListener(FensavelProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is passed as-is rather than resolved to an item here. breederInfo must be
        // non-null, or getBid throws.
        activity.startActivity(
                new Intent(activity.context, FensavelDetailActivity.class)
                        .putExtra("bid", activity.breederInfo.getBid())
                        .putExtra("selectPos", position));
    }

}
