/*
 * Opens FosterInfoActivity for the tapped row and passes its fid as the "fid" extra.
 */
package app.foster.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.service.foster.FosterIndexActivity;
import com.dravodor.mobile.activity.service.foster.FosterInfoActivity;

public class FosterItemClickListener implements AdapterView.OnItemClickListener {

    public final FosterIndexActivity activity;

    public FosterItemClickListener(FosterIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fosterList directly, so the rows must map one to one onto fosterList in
        // order; for position 2, the third loaded foster is opened.
        activity.startActivity(new Intent(activity.context, FosterInfoActivity.class).putExtra("fid", activity.fosterList.get(position).getFid()));
    }
}
