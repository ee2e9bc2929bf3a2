/*
 * Click handler for one row of FensavelScheduleAdapter. On click it reads the PetSchedule at the
 * captured position from the adapter's list and passes its mother_id to openParentProfileOf.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.PetSchedule;

public class PetScheduleMotherClickListener implements View.OnClickListener {
    public final FensavelScheduleAdapter adapter;
    public final int position;

    public PetScheduleMotherClickListener(FensavelScheduleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FensavelScheduleAdapter.openParentProfileOf(adapter, ((PetSchedule) FensavelScheduleAdapter.getSchedulesOf(adapter).get(position)).getMother_id());
    }
}
