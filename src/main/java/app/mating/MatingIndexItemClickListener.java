/*
 * Opens the detail screen for a tapped mating entry. It passes the entry's mid as the "mid" extra
 * and waits for a result under request code 1001; MatingDetailDeleteTask answers with RESULT_OK
 * after a delete.
 */
package app.mating;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;
import com.dravodor.mobile.activity.service.mating.MatingIndexActivity;

public class MatingIndexItemClickListener implements AdapterView.OnItemClickListener {

    public final MatingIndexActivity activity;

    public MatingIndexItemClickListener(MatingIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes infoList directly, so the adapter must show that list in the same
        // order.
        activity.startActivityForResult(new Intent(activity.context, MatingDetailActivity.class)
                .putExtra("mid", activity.infoList.get(position).getMid()), 1001);
    }
}
