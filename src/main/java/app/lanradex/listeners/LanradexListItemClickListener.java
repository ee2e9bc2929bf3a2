/*
 * Opens PetDetailActivity for the tapped pet on the Lanradex pet list and passes that pet's pid as
 * the "pid" extra. The row position indexes petList directly, so the list must match the adapter's
 * order.
 */
package app.lanradex.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.lanradex.LanradexListActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

public class LanradexListItemClickListener implements AdapterView.OnItemClickListener {
    public final LanradexListActivity activity;

    public LanradexListItemClickListener(LanradexListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startActivity(new Intent(activity.context, PetDetailActivity.class).putExtra("pid", activity.petList.get(position).getPid()));
    }
}
