/*
 * Passes the submit-post result to the UI thread: PublishResultTask handles a returned
 * SimpleReturn, ShowSubmitErrorTask toasts the failure text. Neither task touches the progress
 * dialog.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;
import com.dravodor.mobile.bean.SimpleReturn;

import app.api.ResultCallback;

public class PublishSubmitCallback implements ResultCallback<SimpleReturn> {
    public final ForumPublishActivity activity;

    public PublishSubmitCallback(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String returnCode, String returnInfo) {
        activity.runOnUiThread(new ShowSubmitErrorTask(this, returnInfo));
    }

    @Override
    public void onSuccess(SimpleReturn result) {
        activity.runOnUiThread(new PublishResultTask(this, result));
    }
}
