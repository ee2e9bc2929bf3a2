/*
 * Pull-to-refresh listener for the sender's duty list: pulling down calls invokeLoadSenderDuties
 * to reload, while pulling up does nothing.
 */
package app.adopt.duty;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyListSenderActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class SenderListRefreshListener
        implements PullToRefreshBase.OnRefreshListener2<ScrollView>{
    public final AdoptDutyListSenderActivity activity;

    public SenderListRefreshListener(AdoptDutyListSenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        AdoptDutyListSenderActivity.invokeLoadSenderDuties(activity);
    }

    /**
     * Left empty, so a pull-up gesture starts no load here.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
    }
}
