/*
 * Completes logout on the UI thread by clearing the stored user info, setting the splash replay
 * flag and starting the splash screen.
 */
package app.setting.callback;

import android.content.Intent;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.common.SplashActivity;
import com.dravodor.mobile.bean.UserInfo;

public class LogoutTask implements Runnable {
    public final LogoutCallback callback;

    public LogoutTask(LogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        YMApplication.getInstance().setUserInfo((UserInfo) null);
        SplashActivity.replayAnimation = true;
        // If a splash screen is already in the task, CLEAR_TOP closes the activities above it
        // instead of stacking a new one.
        callback.activity.startActivity(new Intent(callback.activity.context,
                SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
