/*
 * Receives the diary publish result and posts it to the UI thread. A SimpleReturn goes to
 * PublishResponseTask, which checks its return code, and a failure message goes to
 * PublishErrorTask.
 */
package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryPublishActivity;
import com.dravodor.mobile.bean.SimpleReturn;

import app.api.ResultCallback;

/**发布日记回调 */
public class PublishCallback implements ResultCallback<SimpleReturn> {

    public final PetDiaryPublishActivity activity;

    public PublishCallback(PetDiaryPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errId, String message) {
        activity.runOnUiThread(new PublishErrorTask(this, message));
    }

    @Override
    public void onSuccess(SimpleReturn response) {
        activity.runOnUiThread(new PublishResponseTask(this, response));
    }
}
