/*
 * Opens MatingDetailActivity for a tapped entry of the user's own mating list. It sends the
 * entry's mid and expects a result under request code 1001.
 */
package app.mating;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;
import com.dravodor.mobile.activity.service.mating.MatingUserActivity;

public class MatingUserItemClickListener implements AdapterView.OnItemClickListener {

    public final MatingUserActivity activity;

    public MatingUserItemClickListener(MatingUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes matingList directly, so the adapter's rows must follow that list's
        // order.
        activity.startActivityForResult(new Intent(activity.context, MatingDetailActivity.class)
                .putExtra("mid", activity.matingList.get(position).getMid()), 1001);
    }
}
