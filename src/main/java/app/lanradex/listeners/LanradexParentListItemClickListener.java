/*
 * Opens LanradexParentActivity for the tapped row of the parent list and passes that parent's pid
 * as the "pid" extra. The row position indexes parentList directly, so the list and adapter must
 * stay in the same order.
 */
package app.lanradex.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.lanradex.LanradexParentActivity;
import com.dravodor.mobile.activity.lanradex.LanradexParentListActivity;

public class LanradexParentListItemClickListener implements AdapterView.OnItemClickListener {
    public final LanradexParentListActivity activity;

    public LanradexParentListItemClickListener(LanradexParentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startActivity(new Intent(activity.context, LanradexParentActivity.class).putExtra("pid", activity.parentList.get(position).getPid()));
    }
}
