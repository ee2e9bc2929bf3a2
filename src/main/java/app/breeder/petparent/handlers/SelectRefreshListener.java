package app.breeder.petparent.handlers;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.petparent.PetParentSelectActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新事件处理类
 */
public class SelectRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    public final PetParentSelectActivity activity;

    public SelectRefreshListener(PetParentSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * false reloads from the start; pull-up passes true to load the next page.
     */
    @Override
    public void onPullDown(PullToRefreshBase<ScrollView> scrollViewPullToRefreshView) {
        PetParentSelectActivity.reloadPets(activity, false);
    }

    @Override
    public void onPullUp(PullToRefreshBase<ScrollView> scrollViewPullToRefreshView) {
        PetParentSelectActivity.reloadPets(activity, true);
    }
}
