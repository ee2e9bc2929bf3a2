/*
 * Result callback for the duty type choice. It writes the parsed index to the activity and shows
 * the matching label from dutyTypeOptions.
 */
package app.pet.publish;

import app.callback.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;

/**
 * dutyType stores the parsed index and selects the label, so it must be within dutyTypeOptions'
 * bounds.
 */
public class AdoptDutyTypeCallback implements ResultCallback {
    public final PetPubAdoptActivity activity;

    public AdoptDutyTypeCallback(PetPubAdoptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object value) {
        // value must be a String holding a decimal integer. For example, "2" gives dutyType 2 and
        // the label dutyTypeOptions[2]. A non-String throws ClassCastException, and text like "x"
        // throws NumberFormatException.
        activity.dutyType = Integer.valueOf((String) value);
        activity.dutyView.setText(activity.dutyTypeOptions[activity.dutyType]);
    }
}
