package app.team.pet;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.team.pet.ComPetChooseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PetChooseScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ComPetChooseActivity activity;

    public PetChooseScrollListener(ComPetChooseActivity activity) {
        this.activity = activity;
    }

    /**
     * One refresh direction passes false and the other passes true to refresh; which gesture each
     * method maps to is defined by PullToRefreshBase.OnRefreshListener2.
     */
    @Override public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ComPetChooseActivity.refresh(activity, false);
    }

    @Override public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ComPetChooseActivity.refresh(activity, true);
    }
}
