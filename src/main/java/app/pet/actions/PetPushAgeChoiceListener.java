/*
 * Dialog choice handler for the age setting. It always shows the chosen option, then converts the
 * zero-based index into a one-based age and submits it only when it differs from the current age.
 * For example, choosing index 2 gives age 3, and choosing index 2 again sends nothing.
 */
package app.pet.actions;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.dravodor.PetPushManageActivity;

import java.util.HashMap;

public class PetPushAgeChoiceListener implements DialogInterface.OnClickListener{
    public final PetPushManageActivity activity;

    public PetPushAgeChoiceListener(PetPushManageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        activity.ageText.setText(activity.ageOptions[which]);
        int newAge = which + 1;
        if (newAge != activity.age){
            activity.age = newAge;
            HashMap<String, String> params = new HashMap<>();
            params.put("age", "" + activity.age);
            PetPushManageActivity.callSubmitPush(activity, params);
        }
    }
}
