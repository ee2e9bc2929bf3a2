/*
 * Records a pick from a choice dialog by showing the option's label and storing its position.
 */
package app.donate.callback;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.donate.DonateSubmitActivity;

public class SubmitChoiceListener implements DialogInterface.OnClickListener{

    public final DonateSubmitActivity activity;

    public SubmitChoiceListener(DonateSubmitActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.donateToView.setText(activity.donateOptions[which]);
        // The index is stored one-based: which 0, the first option, gives donateToIndex 1, and
        // which 2 gives 3, so this listener never stores 0.
        activity.donateToIndex = which+1;
    }
}
