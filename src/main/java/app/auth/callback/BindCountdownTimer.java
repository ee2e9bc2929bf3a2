/*
 * Timer task that, on each run, sends a message with what set to 1 to the handler returned by
 * LoginBindActivity.getHandler, so the countdown update runs on that handler's thread rather than
 * the timer thread.
 */
package app.auth.callback;

import android.os.Message;

import com.dravodor.mobile.activity.auth.LoginBindActivity;

import java.util.TimerTask;

public class BindCountdownTimer extends TimerTask {
    public final LoginBindActivity activity;

    public BindCountdownTimer(LoginBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = LoginBindActivity.getHandler(this.activity).obtainMessage();
        message.what = 1;
        LoginBindActivity.getHandler(this.activity).sendMessage(message);
    }
}
