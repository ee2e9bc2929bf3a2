/*
 * Reacts to a value from a generic ResultCallback. Only the string "report" opens the report
 * dialog, and any other string is ignored.
 */
package ngo.callbacks;

import com.dravodor.mobile.activity.service.ngo.NgoDetailActivity;

import app.callback.ResultCallback;

public class NgoReportClickHandler implements ResultCallback {

    public final NgoDetailActivity activity;

    public NgoReportClickHandler(NgoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object value) {
        // The cast needs a String. Any other type throws ClassCastException, and a null value
        // fails at equals.
        String val = (String)value;
        if (val.equals("report")) {
        		activity.showReportDialog();
        }

    }

}
