/*
 * Reacts to a button choice that arrives as an Object. Only the String "report" starts reportFrom
 * on the detail activity, and every other value is ignored.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;

import app.callback.ResultCallback;

public class MatingDetailReportListener implements ResultCallback {

    public final MatingDetailActivity activity;

    public MatingDetailReportListener(MatingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        // The result must be a non-null String, otherwise the cast or the equals call throws.
        String button = (String) object;
        if(button.equals("report")) {
            MatingDetailActivity.reportFrom(activity);
        }
    }
}
