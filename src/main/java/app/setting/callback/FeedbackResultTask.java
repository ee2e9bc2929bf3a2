/*
 * Handles a feedback response that the server answered.
 */
package app.setting.callback;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.SimpleReturn;

import app.util.UiUtil;

public class FeedbackResultTask implements Runnable {
    public final FeedbackCallback callback;
    public final SimpleReturn result;

    public FeedbackResultTask(FeedbackCallback callback, SimpleReturn result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // Only code 1000 counts as success: it shows the resource message and finishes the screen.
        // Any other code shows the server's return_info and keeps the screen open.
        if (result.getReturn_code() == 1000) {
            UiUtil.showToastResource(callback.activity.context,
                    R.string.feedback_success);
            callback.activity.finish();
        } else {
            UiUtil.showToast(callback.activity.context,
                    result.getReturn_info());
        }
    }
}
