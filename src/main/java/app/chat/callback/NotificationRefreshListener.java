/*
 * Connects the notification list's pull gestures to loading. Pulling up calls loadNotifications
 * with lastId and the list left as they are. Pulling down stamps the last-updated label with the
 * current date and time, then reloads into an emptied list.
 */
package app.chat.callback;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dravodor.mobile.activity.message.NotificationActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class NotificationRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  public final NotificationActivity activity;

  public NotificationRefreshListener(NotificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshView) {
    NotificationActivity.loadNotifications(this.activity);
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshView) {
    // The flags show both date and time in abbreviated form, formatted for the application
    // context's locale.
    String formattedTime = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(),
        DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    pullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(formattedTime);
    // Resetting lastId to 0 and clearing the list before the reload lets NotificationLoadTask's
    // appends rebuild the list from nothing, and notifyDataSetChanged empties the view at once.
    this.activity.lastId = 0;
    this.activity.notifications.clear();
    this.activity.adapter.notifyDataSetChanged();
    NotificationActivity.loadNotifications(this.activity);
  }
}
