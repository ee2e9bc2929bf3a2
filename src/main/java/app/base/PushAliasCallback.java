package app.base;

import android.util.Log;

import com.dravodor.mobile.activity.MainActivity;
import com.umeng.message.UTrack;

/**
 * Result of binding the push alias u_uid of the signed-in user; only logged.
 */
public class PushAliasCallback implements UTrack.ICallBack {

	private final MainActivity activity;

	public PushAliasCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessage(boolean isSuccess, String message) {
		Log.i(MainActivity.TAG, "push alias: " + isSuccess + " " + message);
	}
}
