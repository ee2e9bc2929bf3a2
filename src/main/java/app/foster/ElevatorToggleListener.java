/*
 * Stores the create form's elevator switch as an int flag: checked writes 1 to hasElevator,
 * unchecked writes 0.
 */
package app.foster;

import android.widget.CompoundButton;

import com.dravodor.mobile.activity.fake.FosterCreateActivity;

public class ElevatorToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FosterCreateActivity activity;
    public ElevatorToggleListener(FosterCreateActivity activity){this.activity=activity;}
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        activity.hasElevator = isChecked ? 1 : 0;
    }
}
