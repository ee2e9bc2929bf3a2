/*
 * Stores the create form's heat switch as an int flag: checked writes 1 to hasHeat, unchecked
 * writes 0.
 */
package app.foster;

import android.widget.CompoundButton;

import com.dravodor.mobile.activity.fake.FosterCreateActivity;

public class HeatToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FosterCreateActivity activity;
    public HeatToggleListener(FosterCreateActivity activity){this.activity=activity;}
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        activity.hasHeat = isChecked ? 1 : 0;
    }
}
