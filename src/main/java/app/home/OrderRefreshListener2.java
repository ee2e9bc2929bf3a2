package app.home;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class OrderRefreshListener2 implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    public final PetLevelFragment fragment;

    public OrderRefreshListener2(PetLevelFragment petLevelFragment) {
        this.fragment = petLevelFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        PetLevelFragment.refreshFrom(fragment);
    }
}
