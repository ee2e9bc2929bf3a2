/*
 * Opens the parent profile for the mother of the schedule at the captured position. It reads the
 * context and schedule list through PetScheduleAdapter's static accessors when the tap happens.
 */
package app.adapter;

import android.view.View;

import app.util.Navigator;

class MotherClickListener implements View.OnClickListener {
    private final PetScheduleAdapter adapter;

    private final int position;

    MotherClickListener(PetScheduleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Navigator.openFensavelParentProfile(PetScheduleAdapter.getContext(adapter), PetScheduleAdapter.getSchedules(adapter).get(position).getMother_id());
    }
}
