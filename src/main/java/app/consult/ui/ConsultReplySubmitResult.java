/*
 * Runs on the UI thread with the reply result. Return code 1000 toasts success, sets RESULT_OK and
 * closes the screen. Any other code shows return_info and keeps the screen open.
 */
package app.consult.ui;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.activity.consult.ConsultDetailActivity;
import com.dravodor.mobile.bean.SimpleReturn;

import app.util.UiUtil;

/**
 * 提交回复结果
 */
public class ConsultReplySubmitResult implements Runnable {
    public final ConsultReplyCallback callback;
    public final SimpleReturn result;

    public ConsultReplySubmitResult(ConsultReplyCallback callback, SimpleReturn result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (this.result.getReturn_code() == 1000) {
            UiUtil.showToast(callback.activity.context, "提交成功");
            // The class named in the intent does not affect delivery; the intent only reaches the
            // starting activity's onActivityResult as data.
            Intent intent = new Intent(callback.activity.context, ConsultDetailActivity.class);
            callback.activity.setResult(Activity.RESULT_OK, intent);
            callback.activity.finish();
        } else {
            UiUtil.showToast(callback.activity.context, this.result.getReturn_info());
        }
    }
}
