/*
 * A single-direction pull-to-refresh listener that hands each refresh of the scroll view to
 * MallFragment.reloadHome for the fragment it was built with.
 */
package app.home;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ScrollRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    public final MallFragment fragment;

    public ScrollRefreshListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        MallFragment.reloadHome(fragment);
    }
}
