/*
 * Stores the create form's air-conditioning switch as an int flag: checked writes 1 to
 * hasAircondition, unchecked writes 0.
 */
package app.foster;

import android.widget.CompoundButton;

import com.dravodor.mobile.activity.fake.FosterCreateActivity;

public class AirconditionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FosterCreateActivity activity;
    public AirconditionToggleListener(FosterCreateActivity activity){this.activity=activity;}
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        activity.hasAircondition = isChecked ? 1 : 0;
    }
}
