package app.breeder.list;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler bound to the batch list fragment.
 */
public class PetBatchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final PetBatchListFragment fragment;

    public PetBatchRefreshListener(PetBatchListFragment fragment) {
        this.fragment = fragment;
    }

    // loads the next page
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull up loads the page after the current lastId.
        PetBatchListFragment.refreshList(fragment, false);
    }

    // reloads the list from the start
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> scrollView) {
        // Pull down clears the list and restarts at lastId 0.
        PetBatchListFragment.refreshList(fragment, true);
    }
}
