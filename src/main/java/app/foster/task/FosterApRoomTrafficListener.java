/*
 * Keeps the room's traffic flag on the activity in step with a checkable button. The flag is 1
 * while the button is checked and 0 while it is not.
 */
package app.foster.task;

import android.widget.CompoundButton;

import com.dravodor.mobile.activity.service.foster.FosterApRoomActivity;

public class FosterApRoomTrafficListener implements CompoundButton.OnCheckedChangeListener {

    public final FosterApRoomActivity activity;

    public FosterApRoomTrafficListener(FosterApRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The boolean becomes an int, so true gives 1 and false gives 0.
        activity.isTraffic = isChecked ? 1 : 0;
    }
}
