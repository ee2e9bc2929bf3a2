package app.home;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler for the home scroll view; every pull reloads the home content.
 */
public class ScrollRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    public final MallFragment listFragment;

    public ScrollRefreshListener(MallFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Delegates to the fragment's static refresh so both pull directions behave the same.
        MallFragment.reloadHome(listFragment);
    }
}
