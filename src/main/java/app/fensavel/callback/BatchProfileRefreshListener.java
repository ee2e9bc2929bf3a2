/*
 * Handles the batch profile screen's pull-to-refresh. A pull-up calls refreshNotes with false. A
 * pull-down reloads the profile and also calls refreshNotes with true.
 */
package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelBatchProfileActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class BatchProfileRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final FensavelBatchProfileActivity activity;


    public BatchProfileRefreshListener(FensavelBatchProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        // Only notes are requested on a pull-up; the profile fields stay as last loaded.
        FensavelBatchProfileActivity.refreshNotes(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        // Both requests start together, and each success task calls onRefreshComplete separately.
        FensavelBatchProfileActivity.reloadProfile(activity);
        FensavelBatchProfileActivity.refreshNotes(activity, true);
    }

}
