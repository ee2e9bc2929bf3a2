package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryPublishActivity;

import app.api.ResultCallback;

/** 上传图片回调*/
public class ImageUploadCallback implements ResultCallback<String> {

    public final PetDiaryPublishActivity activity;
    public final String path;
    public final int index;

    public ImageUploadCallback(PetDiaryPublishActivity activity, String path, int index) {
        this.activity = activity;
        this.path = path;
        this.index = index;
    }

    @Override
    public void onFailure(String errId, String message) {
        // Posts the error toast to the UI thread, since the result callback may arrive on a worker
        // thread.
        activity.runOnUiThread(new ImageUploadErrorTask(this, message));
    }

    @Override
    public void onSuccess(String token) {
        // Hands the upload token to ImageUploadTask on the UI thread; path and index from this
        // callback travel along through owner.
        activity.runOnUiThread(new ImageUploadTask(this, token));
    }
}
