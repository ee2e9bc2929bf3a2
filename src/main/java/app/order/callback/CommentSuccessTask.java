/*
 * Handles a comment result on the UI thread. A return code of 1000 counts as success, and any
 * other code shows the server's return info instead.
 */
package app.order.callback;

import android.app.Activity;

import app.util.UiUtil;

import com.dravodor.mobile.bean.SimpleReturn;

public class CommentSuccessTask implements Runnable {

    public final CommentCallback owner;
    public final SimpleReturn result;

    public CommentSuccessTask(CommentCallback owner,
            SimpleReturn result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        // On 1000 the activity reports RESULT_OK to its caller and closes. Any other code leaves
        // it open with the returned info shown as a toast.
        if (result.getReturn_code() == 1000) {
            UiUtil.showToast(owner.activity.context, "评价添加成功~");
            owner.activity.setResult(Activity.RESULT_OK);
            owner.activity.finish();
        } else {
            UiUtil.showToast(owner.activity.context, result.getReturn_info());
        }
    }
}
