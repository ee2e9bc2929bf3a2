package app.breeder.petparent.handlers;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.petparent.PetParentSelectActivity;

import pulltorefresh.PullToRefreshView;

/**
 * 刷新事件处理类
 */
public class SelectRefreshListener implements PullToRefreshView.OnRefreshListener<ScrollView> {

    public final PetParentSelectActivity activity;

    public SelectRefreshListener(PetParentSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * false reloads from the start; pull-up passes true to load the next page.
     */
    @Override
    public void onPullDown(PullToRefreshView<ScrollView> scrollViewPullToRefreshView) {
        PetParentSelectActivity.reloadPets(activity, false);
    }

    @Override
    public void onPullUp(PullToRefreshView<ScrollView> scrollViewPullToRefreshView) {
        PetParentSelectActivity.reloadPets(activity, true);
    }
}
