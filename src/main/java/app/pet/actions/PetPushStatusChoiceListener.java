/*
 * Dialog choice handler for push status, in which the chosen index becomes the new status.
 * Choosing the current status returns at once. If the age field is empty, it only shows a toast
 * asking the user to set the age first (请先设置年龄). Otherwise it stores the status, submits it
 * together with the city code and name, and refreshes the status view.
 */
package app.pet.actions;

import android.content.DialogInterface;

import app.util.UiUtil;
import com.dravodor.mobile.activity.dravodor.PetPushManageActivity;

import java.util.HashMap;

public class PetPushStatusChoiceListener implements DialogInterface.OnClickListener{
    public final PetPushManageActivity activity;

    public PetPushStatusChoiceListener(PetPushManageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        if (which == activity.status){
            return;
        }
        if (activity.ageText.getText().toString().equals("")){
            UiUtil.showToast(activity.context, "请先设置年龄");
        }else{
            if (which != activity.status){
                activity.status = which;
                HashMap<String, String> params = new HashMap<>();
                params.put("status", "" + activity.status);
                params.put("city_code", activity.cityCode);
                params.put("city_name", activity.cityName);
                PetPushManageActivity.callSubmitPush(activity, params);
                PetPushManageActivity.callUpdateStatusView(activity);
            }
        }
    }
}
