/*
 * Receives the token request result for one video or thumbnail upload and moves onto the UI
 * thread. Success passes the token to MediaUploadTask, and failure passes the message to
 * MediaUploadErrorTask.
 */
package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryPublishActivity;

import app.api.ResultCallback;

/**多媒体上传回调接口*/
public class MediaUploadCallback implements ResultCallback<String> {

    public final PetDiaryPublishActivity activity;
    public final String path;
    /**
     * True for the video file and false for its thumbnail. It chooses the storage prefix in
     * MediaUploadTask and which url PublishMediaUploadCallback fills.
     */
    public final boolean isVideo;

    public MediaUploadCallback(PetDiaryPublishActivity activity, String path, boolean isVideo) {
        this.activity = activity;
        this.path = path;
        this.isVideo = isVideo;
    }

    @Override
    public void onFailure(String errId, String message) {
        activity.runOnUiThread(new MediaUploadErrorTask(this, message));
    }

    @Override
    public void onSuccess(String token) {
        activity.runOnUiThread(new MediaUploadTask(this, token));

    }
}
