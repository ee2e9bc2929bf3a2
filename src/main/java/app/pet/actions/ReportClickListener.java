/*
 * When its callback fires, opens the report screen for the pet on the detail screen and passes
 * petId as "pid"; the result object is ignored.
 */
package app.pet.actions;

import android.content.Intent;

import com.dravodor.mobile.activity.dravodor.PetBuyReportActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import app.callback.ResultCallback;

public class ReportClickListener implements ResultCallback {

    public final PetDetailActivity activity;

    public ReportClickListener(PetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.startActivity(new Intent(activity.context, PetBuyReportActivity.class)
                .putExtra("pid", activity.petId));
    }
}
