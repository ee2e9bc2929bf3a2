/*
 * Dialog click listener with an empty onClick. The click changes nothing on the activity, and the
 * stored activity is never read.
 */
package app.donate.callback;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.donate.DonateSubmitActivity;

public class SubmitCancelListener implements DialogInterface.OnClickListener{

    public final DonateSubmitActivity activity;

    public SubmitCancelListener(DonateSubmitActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
