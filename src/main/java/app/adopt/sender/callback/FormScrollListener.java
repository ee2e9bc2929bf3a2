/*
 * Reloads the whole send form when the scroll view is pulled in either direction; no paging state
 * is kept, so both directions make the same static reloadFormInfo call.
 */
package app.adopt.sender.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendFormActivity;

public class FormScrollListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final AdoptSendFormActivity activity;

    public FormScrollListener(AdoptSendFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        // The refresh indicator is ended later by FormSuccessTask or FormFailTask, not here.
        AdoptSendFormActivity.reloadFormInfo(activity);
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        AdoptSendFormActivity.reloadFormInfo(activity);
    }

}
