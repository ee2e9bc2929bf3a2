/*
 * Runs on the UI thread with the submission result. A return code of 1000 toasts success, sets
 * RESULT_OK and closes the screen. Any other code toasts the server's return_info and leaves the
 * screen open.
 */
package app.consult.ui;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.activity.consult.ConsultIndexActivity;
import com.dravodor.mobile.bean.SimpleReturn;

import app.util.UiUtil;

/**
 * 提交结果
 */
public class ConsultCreateSubmitResult implements Runnable {
    public final ConsultCreateCallback callback;
    public final SimpleReturn result;

    public ConsultCreateSubmitResult(ConsultCreateCallback callback, SimpleReturn result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (this.result.getReturn_code() == 1000) {
            UiUtil.showToast(callback.activity.context, "提交成功");
            // The class named in the intent does not affect delivery; the intent only reaches the
            // caller's onActivityResult as result data.
            Intent intent = new Intent(callback.activity.context, ConsultIndexActivity.class);
            callback.activity.setResult(Activity.RESULT_OK, intent);
            callback.activity.finish();
        } else {
            UiUtil.showToast(callback.activity.context, this.result.getReturn_info());
        }
    }
}
