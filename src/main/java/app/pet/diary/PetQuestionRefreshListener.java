/*
 * Drives question reloading from the pull-to-refresh scroll view. Pull-up calls reloadQuestions
 * and keeps the current items, so QuestionListResponseTask appends to them. Pull-down clears the
 * list first, so the reply fills it from scratch.
 */
package app.pet.diary;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.diary.PetQuestionActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**刷新监听器 */
public class PetQuestionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final PetQuestionActivity activity;

    public PetQuestionRefreshListener(PetQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        PetQuestionActivity.reloadQuestions(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.questions.clear();
        // The adapter is notified right after clearing, before the reload, so it stops showing
        // rows that are no longer in the list.
        activity.questionAdapter.notifyDataSetChanged();
        PetQuestionActivity.reloadQuestions(activity);
    }
}
