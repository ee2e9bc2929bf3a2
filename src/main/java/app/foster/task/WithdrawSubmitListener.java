/*
 * Click handler for the withdraw submit button. It does no checks itself and passes the activity
 * to the static FosterMyWithdrawActivity.submitFrom.
 */
package app.foster.task;

import android.view.View;

import com.dravodor.mobile.activity.service.foster.FosterMyWithdrawActivity;

public class WithdrawSubmitListener implements View.OnClickListener {
    public final FosterMyWithdrawActivity activity;

    public WithdrawSubmitListener(FosterMyWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FosterMyWithdrawActivity.submitFrom(activity);
    }
}
