/*
 * Timer task that, on each run, sends a message with what set to 1 to the handler returned by
 * LoginActivity.getHandler, so the countdown update runs on that handler's thread rather than the
 * timer thread.
 */
package app.auth.callback;

import android.os.Message;

import com.dravodor.mobile.activity.auth.LoginActivity;

import java.util.TimerTask;

public class LoginCountdownTimer extends TimerTask {
    public final LoginActivity activity;

    public LoginCountdownTimer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = LoginActivity.getHandler(this.activity).obtainMessage();
        message.what = 1;
        LoginActivity.getHandler(this.activity).sendMessage(message);
    }
}
