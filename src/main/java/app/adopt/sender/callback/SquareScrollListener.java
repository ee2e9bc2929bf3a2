/*
 * Drives the send square's paging: pulling up requests more entries with lastId unchanged, while
 * pulling down resets to a first page and requests it.
 */
package app.adopt.sender.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendSquareActivity;

public class SquareScrollListener implements
        com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final AdoptSendSquareActivity activity;

    public SquareScrollListener(AdoptSendSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        AdoptSendSquareActivity.requestSendList(activity);
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        // Resetting lastId to 0 makes SquareListSuccessTask treat the reply as a first page.
        activity.lastId = 0;
        activity.sendList.clear();
        // Notifying right after clearing keeps the adapter from showing rows that are no longer in
        // sendList while the request is pending.
        activity.sendAdapter.notifyDataSetChanged();
        AdoptSendSquareActivity.requestSendList(activity);
    }

}
