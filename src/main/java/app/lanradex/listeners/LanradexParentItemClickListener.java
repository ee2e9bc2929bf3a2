/*
 * On the parent detail screen, a tap on a batch row opens that batch's profile through
 * Navigator.openFensavelBatchProfile with the row's bid. position indexes batchList directly, so
 * its order must match the adapter.
 */
package app.lanradex.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.lanradex.LanradexParentActivity;

import app.util.Navigator;

public class LanradexParentItemClickListener implements AdapterView.OnItemClickListener {
    public final LanradexParentActivity activity;

    public LanradexParentItemClickListener(LanradexParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Navigator.openFensavelBatchProfile(activity.context, activity.batchList.get(position).getBid());
    }
}
