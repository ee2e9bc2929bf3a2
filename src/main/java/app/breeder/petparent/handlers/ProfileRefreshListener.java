package app.breeder.petparent.handlers;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.petparent.PetParentProfileActivity;

import pulltorefresh.PullToRefreshView;

/**
 * 刷新事件处理类
 */
public class ProfileRefreshListener implements PullToRefreshView.OnRefreshListener<ScrollView> {

    public final PetParentProfileActivity activity;

    public ProfileRefreshListener(PetParentProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Both pulls do nothing here, so the view has to be reset somewhere else.
     */
    @Override
    public void onPullDown(PullToRefreshView<ScrollView> scrollViewPullToRefreshView) {
    }

    @Override
    public void onPullUp(PullToRefreshView<ScrollView> scrollViewPullToRefreshView) {
    }
}
