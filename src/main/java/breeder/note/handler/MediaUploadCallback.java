/*
 * Receives the token request result for one video or its thumbnail, chosen by the video flag. On
 * success it posts MediaUploadTask to the activity's UI thread; on failure it posts
 * MediaUploadFailureTask with the error description.
 */
package breeder.note.handler;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;

public class MediaUploadCallback implements ResultCallback<String> {
    public final BreederNoteCreateActivity activity;
    public final String path;
    public final boolean video;

    public MediaUploadCallback(BreederNoteCreateActivity activity, String path, boolean video) {
        this.activity = activity;
        this.path = path;
        this.video = video;
    }

    @Override
    public void onFailure(String message, String errorDescription){
        activity.runOnUiThread(new MediaUploadFailureTask(this, errorDescription));
    }

    @Override
    public void onSuccess(String token){
        activity.runOnUiThread(new MediaUploadTask(this, token));
    }
}
