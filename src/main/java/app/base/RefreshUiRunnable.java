package app.base;

import android.view.View;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.MainActivity;

/**
 * Redraws the badges of the main screen from the unread counters: the "my" tab shows the sum of
 * notices, conversations and customer-service messages, the home tab its own mark.
 */
public class RefreshUiRunnable implements Runnable {

	private final MainActivity activity;

	public RefreshUiRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		YMApplication app = YMApplication.getInstance();
		int msgNum = app.getNotificationCount() + app.getChatUnreadCount() + app.getStaffUnreadCount();
		if (msgNum > 0) {
			activity.msgNumText.setVisibility(View.VISIBLE);
			activity.msgNumText.setText("" + msgNum);
		} else {
			activity.msgNumText.setVisibility(View.GONE);
		}
		activity.refreshHomeBadge();
	}
}
