/*
 * Receives the upload-token result for one selected note image, identified by its local filePath.
 * DismissNoteCreateErrorTask counts a failed image as finished and shows the error.
 * UploadNoteImageTask uploads the image when a token arrives.
 */
package app.note;

import com.dravodor.mobile.activity.note.NoteCreateActivity;

import app.api.ResultCallback;

public class NoteCreateUploadCallback implements ResultCallback<String> {

    public final NoteCreateActivity activity;
    public final String filePath;

    public NoteCreateUploadCallback(NoteCreateActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onFailure(String s, String s1) {
        activity.runOnUiThread(new DismissNoteCreateErrorTask(this, s1));
    }

    @Override
    public void onSuccess(String token) {
        activity.runOnUiThread(new UploadNoteImageTask(this, token));
    }
}
