/*
 * Connects the two pull gestures on the PetParentListFragment scroll view to requestList through
 * refreshList. Pull up keeps the rows and sends the current lastId; pull down restarts at the
 * first page.
 */
package app.breeder.list;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PetParentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final PetParentListFragment fragment;

    public PetParentRefreshListener(PetParentListFragment fragment) {
        this.fragment = fragment;
    }

    // loads the next page
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        PetParentListFragment.refreshList(fragment, false);
    }

    // reloads the list from the start
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> scrollView) {
        PetParentListFragment.refreshList(fragment, true);
    }
}
