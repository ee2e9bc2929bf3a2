/*
 * Pulling down on the photo scroll view stamps the current time as the last-updated label and
 * fetches the photo list again. Pulling up does nothing.
 */
package app.team.pet;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dravodor.mobile.activity.team.pet.ComPetPhotoActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PetPhotoRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ComPetPhotoActivity activity;

    public PetPhotoRefreshListener(ComPetPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The time is formatted by DateUtils.formatDateTime with the flag set given as the third
        // argument, using the application context.
        String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The label is set before the fetch starts, so it shows when the request began, not when
        // it finished.
        ComPetPhotoActivity.fetchPhotosFor(this.activity);
    }
}
