/*
 * Connects the PetbuyListFragment pull gestures to requestList through refreshList. Pull up keeps
 * the rows and resends the current lastId; pull down clears them and starts from last_id 0.
 */
package app.breeder.list;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PetbuyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final PetbuyListFragment list;

    public PetbuyRefreshListener(PetbuyListFragment list) {
        this.list = list;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        PetbuyListFragment.refreshList(list, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        PetbuyListFragment.refreshList(list, true);
    }
}
