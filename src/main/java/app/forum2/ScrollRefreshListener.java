/*
 * Pull-to-refresh handler for the account book scroll view: pull-up fetches the next page of
 * entries, and pull-down stamps the last-updated label and reloads both the list and the
 * statistics.
 */
package app.forum2;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import android.text.format.DateUtils;
import android.widget.ScrollView;

public class ScrollRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final AccountBookFragment fragment;



    public ScrollRefreshListener(AccountBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // false keeps lastDateStamp, so the request continues after the last row already shown.
        AccountBookFragment.reloadAccounts(this.fragment, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The label shows the current date and time in abbreviated form, formatted for the
        // fragment's activity.
        String label = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // A full refresh resets the cursor to 0 and reloads the statistics too, since both depend
        // on the month.
        AccountBookFragment.reloadAccounts(fragment, true);
        AccountBookFragment.reloadStatics(fragment);

    }
}
