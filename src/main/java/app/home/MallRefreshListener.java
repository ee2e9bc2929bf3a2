/*
 * Reloads the mall home data when the user pulls the scroll view down; the request callback's
 * tasks stop the spinner later.
 */
package app.home;

import android.widget.ScrollView;

public class MallRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ScrollView> {
    public final MallFragment fragment;

    public MallRefreshListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        MallFragment.reloadHome(fragment);
    }
}
