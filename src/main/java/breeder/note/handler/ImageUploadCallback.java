package breeder.note.handler;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;

/**
 * One instance per picked image. Path is the local file, and the upload token from onSuccess is
 * passed on to the upload.
 */
public class ImageUploadCallback implements ResultCallback<String> {
    public final BreederNoteCreateActivity activity;
    public final String path;

    public ImageUploadCallback(BreederNoteCreateActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onFailure(String message, String errorDescription){
        // Failure shows errorDescription; message is dropped.
        activity.runOnUiThread(new ImageUploadFailureTask(this, errorDescription));
    }

    @Override
    public void onSuccess(String token){
        activity.runOnUiThread(new ImageUploadTask(this, token));
    }
}
