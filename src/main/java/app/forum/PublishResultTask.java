/*
 * Applies the server's answer to a post submission on the UI thread. Return code 1000 toasts the
 * message, sets RESULT_OK, refreshes the home forum tab when fromIndex is set and a HomeFragment
 * instance exists, then finishes the activity; any other code only toasts the message.
 */
package app.forum;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.activity.forum.ForumTopicActivity;
import com.dravodor.mobile.bean.SimpleReturn;

import app.home.HomeFragment;
import app.util.UiUtil;

public class PublishResultTask implements Runnable {
    public final SimpleReturn result;
    public final PublishSubmitCallback callback;

    public PublishResultTask(PublishSubmitCallback callback, SimpleReturn result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.getReturn_code() == 1000) {
            UiUtil.showToast(callback.activity.context, result.getReturn_info());
            Intent intent = new Intent(callback.activity.context, ForumTopicActivity.class);
            callback.activity.setResult(Activity.RESULT_OK, intent);
            // HomeFragment.instance is a static field, so it is checked for null before use.
            if (HomeFragment.instance != null && callback.activity.fromIndex) {
                HomeFragment.instance.refreshForumFragment();
            }
            callback.activity.finish();
        } else {
            UiUtil.showToast(callback.activity.context, result.getReturn_info());
        }
    }
}
