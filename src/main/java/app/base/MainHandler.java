package app.base;

import android.os.Handler;
import android.os.Looper;

import com.dravodor.mobile.activity.MainActivity;

/**
 * Handler of the main screen on the main looper.
 */
public class MainHandler extends Handler {

	public final MainActivity activity;

	public MainHandler(MainActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}
}
