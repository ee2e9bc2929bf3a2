package app.note;

import com.dravodor.mobile.activity.note.NoteCreateActivity;

import app.util.UiUtil;

/**
 * Counts the image whose token request failed as finished, as a failed upload is, and shows the
 * upload error; the last image finished closes the progress dialog and refreshes the photos.
 */
public class DismissNoteCreateErrorTask implements Runnable {

    public final NoteCreateUploadCallback owner;
    public final String message;

    public DismissNoteCreateErrorTask(NoteCreateUploadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.activity.removedPhotos.add(owner.filePath);
        if (owner.activity.removedPhotos.size() == owner.activity.selectedPhotos.size()) {
            owner.activity.progressDialog.dismiss();
            NoteCreateActivity.accessRefreshPhotoList(owner.activity);
        }
        UiUtil.showToast(owner.activity.context, message);
    }
}
