/*
 * Opens BreederScheduleEditActivity for a tapped schedule row, passing that row's sid as the sid
 * extra.
 */
package app.breeder.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleEditActivity;

public class PetScheduleItemClickListener implements AdapterView.OnItemClickListener {

    public final PetScheduleListFragment fragment;

    public PetScheduleItemClickListener(PetScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes fragment.items directly, so items must keep the adapter's row order;
		// tapping the first row sends items.get(0).getSid().
		fragment.startActivity(new Intent(fragment.context, BreederScheduleEditActivity.class).putExtra("sid", fragment.items.get(position).getSid()));
    }
}
