/*
 * Handles a send-code response on the UI thread; it toasts return_info and cancels the sending
 * dialog whatever the code.
 */
package app.auth.callback;

import com.dravodor.mobile.activity.auth.LoginActivity;
import com.dravodor.mobile.bean.SimpleReturn;

import app.util.UiUtil;

public class LoginSimpleReturnTask implements Runnable {
    public final LoginSimpleCallback owner;
    public final SimpleReturn result;

    public LoginSimpleReturnTask(LoginSimpleCallback owner, SimpleReturn result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        // Only code 1000 starts the countdown and makes the send button unclickable;
        // LoginCountdownHandler makes it clickable again when the countdown reaches zero.
        if (this.result.getReturn_code() == 1000) {
            LoginActivity.startCountdown(this.owner.activity);
            this.owner.activity.sendCodeButton.setClickable(false);
        }
        UiUtil.showToast(this.owner.activity.context, this.result.getReturn_info());
        this.owner.activity.sendingDialog.cancel();
    }
}
