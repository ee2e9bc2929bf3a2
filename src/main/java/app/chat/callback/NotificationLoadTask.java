/*
 * Appends a page of notifications from a reply to the activity's list on the UI thread, then
 * clears the app-wide unread count and the posted system notification. Only return_code 1000 is
 * processed; other codes toast return_info, and any exception is swallowed. onRefreshComplete runs
 * at the end whichever path is taken, so the list leaves its refreshing state.
 */
package app.chat.callback;

import android.app.NotificationManager;
import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.message.NotificationActivity;
import com.dravodor.mobile.bean.Notification;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class NotificationLoadTask implements Runnable {
  public final NotificationCallback callback;
  public final String json;

  public NotificationLoadTask(NotificationCallback callback, String json) {
    this.callback = callback;
    this.json = json;
  }

  @Override
  public void run() {
    try {
      JSONObject responseObject = new JSONObject(json);
      if (responseObject.getInt("return_code") == 1000) {
        JSONObject dataObject = new JSONObject(responseObject.getString("data"));
        List<Notification> notifications = JsonUtil.parseList(dataObject.getString("noti_list"), new Notification());
        // The null check and the size check both guard the append, so an empty page leaves the
        // list and lastId unchanged.
        if (notifications != null && notifications.size() > 0) {
          this.callback.activity.notifications.addAll(notifications);
          this.callback.activity.adapter.notifyDataSetChanged();
          // lastId becomes the nid of the last notification loaded; NotificationRefreshListener
          // resets it to 0 on pull-down.
          this.callback.activity.lastId = this.callback.activity.notifications
              .get(this.callback.activity.notifications.size() - 1).getNid();
        }

        // The count is only reset, and MainActivity's UI refreshed, when it is above zero, so a
        // reply with nothing unread triggers no refresh.
        if (YMApplication.getInstance().getNotificationCount() > 0) {
          YMApplication.getInstance().setNotificationCount(0);
          MainActivity.instance.refreshUi();
        }

        // Checks the whole list, not this page: an empty first load shows the empty view and hides
        // the list, while an empty later page leaves the existing items visible.
        if (this.callback.activity.notifications.size() == 0) {
          this.callback.activity.emptyView.setVisibility(View.VISIBLE);
          this.callback.activity.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "暂时还没有系统通知");
          this.callback.activity.listView.setVisibility(View.GONE);
        }

        NotificationManager notificationManager = NotificationActivity.getNotificationManager(this.callback.activity);
        // Cancels the system notification posted under id 1.
        notificationManager.cancel(1);
      } else {
        UiUtil.showToast(this.callback.activity.context, responseObject.getString("return_info"));
      }
    } catch (Exception ignored) {
    }

    this.callback.activity.listView.onRefreshComplete();
  }
}
