/*
 * Maps pull gestures on the author scroll view to ComPetAuthorActivity.refresh: pulling down
 * passes true and pulling up passes false. What the flag selects is decided by refresh.
 */
package app.team.pet;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.team.pet.ComPetAuthorActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PetAuthorRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ComPetAuthorActivity activity;

    public PetAuthorRefreshListener(ComPetAuthorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ComPetAuthorActivity.refresh(this.activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ComPetAuthorActivity.refresh(this.activity, true);
    }
}
