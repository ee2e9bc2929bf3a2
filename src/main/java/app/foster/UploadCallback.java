/*
 * Carries one image's path through the upload-token request: on success it starts UploadImageTask
 * with the token, on failure UploadErrorTask, both on the UI thread.
 */
package app.foster;

import com.dravodor.mobile.activity.fake.FosterCreateActivity;

import app.api.ResultCallback;

public class UploadCallback implements ResultCallback<String> {
    public final FosterCreateActivity activity;
    /**
     * Local path of the image being uploaded; the tasks that follow read it through this object.
     */
    public final String path;
    public UploadCallback(FosterCreateActivity activity, String path){
        this.activity = activity;
        this.path = path;
    }
    @Override
    public void onSuccess(String qiniuToken){
        // The token travels as the task's token field.
        activity.runOnUiThread(new UploadImageTask(this,qiniuToken));
    }
    @Override
    public void onFailure(String code, final String message){
        activity.runOnUiThread(new UploadErrorTask(this,message));
    }
}
