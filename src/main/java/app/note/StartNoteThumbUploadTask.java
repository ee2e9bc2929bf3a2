/*
 * Runnable that starts the upload-token request for the note's recorded thumbnail.
 */
package app.note;

import com.dravodor.mobile.activity.note.NoteCreateActivity;

public class StartNoteThumbUploadTask implements Runnable {
    public final NoteCreateActivity activity;

    public StartNoteThumbUploadTask(NoteCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * recordedThumbUrl is read when run executes, not when the task is built.
     */
    @Override
    public void run() {
        // Passes the recorded thumbnail with false, which selects the thumbnail branch.
        NoteCreateActivity.accessRequestVideoUploadToken(activity, activity.recordedThumbUrl, false);
    }
}
