/*
 * Runnable that starts the upload-token request for the note's recorded video, the counterpart of
 * StartNoteThumbUploadTask.
 */
package app.note;

import com.dravodor.mobile.activity.note.NoteCreateActivity;

public class StartNoteVideoUploadTask implements Runnable {
    public final NoteCreateActivity activity;

    public StartNoteVideoUploadTask(NoteCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * recordedVideoUrl is read at run time, so it must be set before the task runs.
     */
    @Override
    public void run() {
        // Passes the recorded video with true, which selects the video branch.
        NoteCreateActivity.accessRequestVideoUploadToken(activity, activity.recordedVideoUrl, true);
    }
}
