/*
 * Pull-to-refresh listener for the withdrawal list. Both directions set activity.lastId and then
 * call loadWithdrawsTask, and WithdrawListTask appends any rows that come back to withdraws.
 */
package app.foster.task;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dravodor.mobile.activity.service.foster.FosterMyWdListActivity;

public class WithdrawListRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
    public final FosterMyWdListActivity activity;

    public WithdrawListRefreshListener(FosterMyWdListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(
                activity.getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Resetting lastId to 0 and clearing the list first means the rows appended by
        // WithdrawListTask land in an empty list instead of after old rows.
        activity.lastId = 0;
        activity.withdraws.clear();
        activity.adapter.notifyDataSetChanged();
        FosterMyWdListActivity.loadWithdrawsTask(activity);
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // With an empty list lastId is left as is, since index size minus one would be -1.
        if (!activity.withdraws.isEmpty()) {
            // The last row's wid becomes lastId; for example, rows with wids 9, 8 and 7 give
            // lastId 7.
            activity.lastId = activity.withdraws.get(activity.withdraws.size() - 1).getWid();
        }
        FosterMyWdListActivity.loadWithdrawsTask(activity);
    }
}
