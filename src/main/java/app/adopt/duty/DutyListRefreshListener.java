/*
 * Pull-to-refresh listener for the adopter's duty list: pulling down calls invokeLoadDutyList to
 * reload the list, while pulling up does nothing.
 */
package app.adopt.duty;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyListAdopterActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class DutyListRefreshListener
implements PullToRefreshBase.OnRefreshListener2<ScrollView>{
    public final AdoptDutyListAdopterActivity activity;

    public DutyListRefreshListener(AdoptDutyListAdopterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        AdoptDutyListAdopterActivity.invokeLoadDutyList(activity);
    }

    /**
     * Left empty, so a pull-up gesture starts no load here.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
    }
}
