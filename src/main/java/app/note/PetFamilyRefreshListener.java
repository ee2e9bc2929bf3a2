/*
 * Connects the pet family list's pull-to-refresh gestures to reloading. Both directions call
 * refreshFamilyList.
 */
package app.note;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dravodor.mobile.activity.note.UserPetFamilyActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PetFamilyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    public final UserPetFamilyActivity activity;

    public PetFamilyRefreshListener(UserPetFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshView) {
        // Pulling up reloads the whole list rather than a further page. It does the same as
        // pulling down, but without updating the timestamp label.
        UserPetFamilyActivity.refreshFamilyList(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshView) {
        String time = DateUtils.formatDateTime(activity.getApplicationContext(),System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_ALL);
        // Before reloading, the header shows the current date and time, abbreviated and
        // locale-formatted, as the last update.
        pullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(time);
        UserPetFamilyActivity.refreshFamilyList(activity);
    }
}
