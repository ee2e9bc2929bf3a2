/*
 * Uses the pull-down gesture on the exam screen to submit the current answer through
 * callSubmitAnswer rather than to reload; pulling up does nothing.
 */
package app.adopt.exam;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.exam.AdoptExamInfoActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ExamRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView>{
    public final AdoptExamInfoActivity activity;

    public ExamRefreshListener(AdoptExamInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        AdoptExamInfoActivity.callSubmitAnswer(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
    }
}
