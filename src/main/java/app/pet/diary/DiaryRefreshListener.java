/*
 * Drives diary reloading from the pull-to-refresh scroll view. Pull-up calls reloadDiaries and
 * keeps the current items, so DiaryListResponseTask appends to them. Pull-down empties the list
 * first, so the reply fills it from scratch.
 */
package app.pet.diary;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**刷新监听器 */
public class DiaryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final PetDiaryActivity activity;

    public DiaryRefreshListener(PetDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        PetDiaryActivity.reloadDiaries(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.diaries.clear();
        // The adapter is notified right after clearing, so it stops showing rows that are no
        // longer in the list.
        activity.diaryAdapter.notifyDataSetChanged();
        PetDiaryActivity.reloadDiaries(activity);
    }
}
