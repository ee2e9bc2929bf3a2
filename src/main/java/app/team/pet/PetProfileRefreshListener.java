/*
 * Pulling down reloads the pet profile and then the posts with true; pulling up loads posts with
 * false. loadPostsFor decides what the flag means.
 */
package app.team.pet;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.team.pet.ComPetProfileActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PetProfileRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ComPetProfileActivity activity;

    public PetProfileRefreshListener(ComPetProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ComPetProfileActivity.loadPostsFor(this.activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Both loads are started in this order, and this listener does not make either wait for
        // the other.
        ComPetProfileActivity.loadPetProfileFor(this.activity);
        ComPetProfileActivity.loadPostsFor(this.activity, true);
    }
}
