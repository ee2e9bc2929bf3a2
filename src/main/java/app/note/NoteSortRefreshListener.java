/*
 * Connects the note list's pull-to-refresh gestures to loading. Pulling up calls accessLoadNotes
 * with false. Pulling down calls it with true after setting the header's last-updated label.
 */
package app.note;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dravodor.mobile.activity.note.NoteSortListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class NoteSortRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    public final NoteSortListActivity activity;

    public NoteSortRefreshListener(NoteSortListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshView) {
        NoteSortListActivity.accessLoadNotes(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshView) {
        // The current time is formatted with abbreviated date and time, following the device's
        // locale and settings, for the last-updated label.
        String time = DateUtils.formatDateTime(activity.getApplicationContext(),System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_ALL);
        pullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(time);
        NoteSortListActivity.accessLoadNotes(activity, true);
    }
}
