/*
 * Updates the login screen's send-code button for each message whose what is 1, using the
 * activity's countdown field as the shared counter; LoginCountdownTimer supplies those messages.
 */
package app.auth.callback;

import android.os.Handler;
import android.os.Message;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.auth.LoginActivity;

/**
 * 处理倒计时显示
 */
public class LoginCountdownHandler extends Handler {
    public final LoginActivity activity;

    public LoginCountdownHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            // At zero the button becomes clickable again and its label resets, and the counter
            // stays at zero, so later ticks repeat this branch.
            if (this.activity.countdown == 0) {
                this.activity.sendCodeButton.setClickable(true);
                this.activity.sendCodeButton.setText(this.activity.getString(R.string.verify_code_send));
            } else {
                // Shows the current value before decrementing it; with countdown 60 the label
                // reads 60 followed by the second string, and the field becomes 59.
                this.activity.sendCodeButton.setText(this.activity.countdown + this.activity.getString(R.string.second));
                --this.activity.countdown;
            }
        }
    }

}
