/*
 * Receives the upload token result for one file of a note. Both outcomes post to the UI thread: a
 * failure posts NoteUploadErrorTask with the message, and success posts NoteUploadTask with the
 * token.
 */
package app.note;

import com.dravodor.mobile.activity.note.NoteCreateActivity;

import app.api.ResultCallback;

public class NoteUploadRequest implements ResultCallback<String> {
    public final NoteCreateActivity activity;
    /**
     * The local file to upload; NoteUploadTask also takes the key's extension from it.
     */
    public final String filePath;
    /**
     * Selects both the key prefix and whether the finished upload fills videoUrl or videoThumbUrl.
     */
    public final boolean isVideo;

    public NoteUploadRequest(NoteCreateActivity activity, String filePath, boolean isVideo) {
        this.activity = activity;
        this.filePath = filePath;
        this.isVideo = isVideo;
    }

    @Override
    public void onFailure(String error, String message) {
        // The error string is dropped; only the message reaches the toast.
        activity.runOnUiThread(new NoteUploadErrorTask(this, message));
    }

    @Override
    public void onSuccess(String token) {
        // The upload token is handed to the upload task.
        activity.runOnUiThread(new NoteUploadTask(this, token));
    }
}
