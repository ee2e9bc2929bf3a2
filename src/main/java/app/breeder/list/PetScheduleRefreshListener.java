/*
 * Connects both pull gestures on the PetScheduleListFragment scroll view to requestList through
 * refreshList. Pull up keeps the rows and sends the current lastDate; pull down empties them and
 * starts again.
 */
package app.breeder.list;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PetScheduleRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final PetScheduleListFragment fragment;

    public PetScheduleRefreshListener(PetScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    // loads the next page
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        PetScheduleListFragment.refreshList(fragment, false);
    }

    // reloads the list from the start
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> scrollView) {
        PetScheduleListFragment.refreshList(fragment, true);
    }
}
