package app.base;

import com.dravodor.mobile.activity.MainActivity;

import java.util.TimerTask;

/**
 * Timer task of the main screen: asks for the unread counts (every 3 minutes).
 */
public class UnreadPollingTask extends TimerTask {

	private final MainActivity activity;

	public UnreadPollingTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.fetchUnreadCount();
	}
}
