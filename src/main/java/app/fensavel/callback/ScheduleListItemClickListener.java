/*
 * Item click listener for the schedule list that keeps its activity but does nothing on a tap, so
 * selecting a schedule row opens no screen.
 */
package app.fensavel.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.fensavel.FensavelScheduleListActivity;

public class ScheduleListItemClickListener implements AdapterView.OnItemClickListener {

    public final FensavelScheduleListActivity activity;


    public ScheduleListItemClickListener(FensavelScheduleListActivity activity) {
        this.activity = activity;
    }

    /**
     * Intentionally empty body; the activity field is never read.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
