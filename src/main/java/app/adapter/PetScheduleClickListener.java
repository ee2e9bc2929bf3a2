package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.PetSchedule;

import app.util.Navigator;

/**
 * Opens the fensavel parent profile for the schedule's father_id, at the position captured at bind
 * time.
 */
public class PetScheduleClickListener implements View.OnClickListener {
    public final PetScheduleAdapter owner;
    public final int position;

    public PetScheduleClickListener(PetScheduleAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the schedule list holds only PetSchedule objects.
        Navigator.openFensavelParentProfile(PetScheduleAdapter.getContext(owner), PetScheduleAdapter.getSchedules(owner).get(position).getFather_id());
    }
}
