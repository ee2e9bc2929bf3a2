/*
 * Each pull-to-refresh on the detail scroll view triggers the same page reload that is used when
 * an item is tapped.
 */
package app.activity.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.common.PageDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PageDetailScrollListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    private final PageDetailActivity activity;

    public PageDetailScrollListener(PageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> view) {
        PageDetailActivity.reloadPage(activity);
    }
}
