/*
 * Opens the parent profile screen for a tapped parent row on the breeder profile, passing that
 * parent's pid as the "pid" extra.
 */
package app.fensavel.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.fensavel.FensavelParentProfileActivity;
import com.dravodor.mobile.activity.fensavel.FensavelProfileActivity;

public class ProfileParentClickListener implements AdapterView.OnItemClickListener {

    public final FensavelProfileActivity activity;


    public ProfileParentClickListener(FensavelProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.parents, which ProfileSuccessTask fills from parent_list in
        // the same order.
        activity.startActivity(new Intent(activity.context, FensavelParentProfileActivity.class)
                .putExtra("pid", activity.parents.get(position).getPid()));
    }

}
