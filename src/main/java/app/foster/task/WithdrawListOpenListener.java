/*
 * Click handler on the withdraw screen that opens the withdrawal list screen with a plain intent
 * and no extras. The withdraw screen is not finished.
 */
package app.foster.task;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.service.foster.FosterMyWdListActivity;
import com.dravodor.mobile.activity.service.foster.FosterMyWithdrawActivity;

public class WithdrawListOpenListener implements View.OnClickListener {
    public final FosterMyWithdrawActivity activity;

    public WithdrawListOpenListener(FosterMyWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent gotoList = new Intent(activity.context, FosterMyWdListActivity.class);
        activity.startActivity(gotoList);
    }
}
