package app.pet.diary;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryActivity;

import widget.refresh.PullToRefreshView;

/**刷新监听器 */
public class DiaryRefreshListener implements PullToRefreshView.OnRefreshListener<ScrollView> {

    public final PetDiaryActivity activity;

    public DiaryRefreshListener(PetDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshView<ScrollView> refreshView) {
        // Load more keeps the current diaries and appends the next page.
        PetDiaryActivity.invokeLoadDiaries(activity);
    }

    @Override
    public void onRefresh(PullToRefreshView<ScrollView> refreshView) {
        // Refresh empties the list first so the reloaded page replaces the old entries.
        activity.diaries.clear();
        PetDiaryActivity.invokeLoadDiaries(activity);
    }
}
