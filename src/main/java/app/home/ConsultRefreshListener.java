/*
 * Handles both pull directions of the consult list. Pulling up fetches the next page with the
 * current cursor; pulling down empties the list, resets lastUpdatedTime to 0 and fetches the first
 * page again.
 */
package app.home;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ConsultRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ConsultFragment fragment;

    public ConsultRefreshListener(ConsultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.triggerFetch(fragment);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.consults.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.lastUpdatedTime = 0;
        fragment.triggerFetch(fragment);
    }
}
