/*
 * Opens the pet-for-sale profile for a tapped listing row on the breeder profile, passing the
 * listing's pid as the "pid" extra.
 */
package app.fensavel.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.fensavel.FensavelPetbuyProfileActivity;
import com.dravodor.mobile.activity.fensavel.FensavelProfileActivity;

public class ProfilePetbuyClickListener implements AdapterView.OnItemClickListener {

    public final FensavelProfileActivity activity;


    public ProfilePetbuyClickListener(FensavelProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.petbuys, which ProfileSuccessTask fills from petbuy_list in
        // order.
        activity.startActivity(new Intent(activity.context, FensavelPetbuyProfileActivity.class)
                .putExtra("pid", activity.petbuys.get(position).getPid()));
    }

}
