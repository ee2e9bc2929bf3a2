/*
 * Reloads the identity verification info when the scroll view is pulled either way; both
 * directions make the same static reloadIdentifyInfo call and no paging state is kept, while the
 * refresh indicator is ended by the identity-info tasks.
 */
package app.adopt.sender.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.sender.AdoptIdentifyInfoActivity;

public class IdentifyScrollListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final AdoptIdentifyInfoActivity activity;

    public IdentifyScrollListener(AdoptIdentifyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        AdoptIdentifyInfoActivity.reloadIdentifyInfo(activity);
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        AdoptIdentifyInfoActivity.reloadIdentifyInfo(activity);
    }

}
