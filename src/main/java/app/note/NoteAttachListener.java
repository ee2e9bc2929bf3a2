/*
 * Bridges the video choose dialog to the note screen: the gallery choice calls accessChooseMedia
 * with MODE_FILE and the camera choice calls it with MODE_VIDEO, both on the held activity.
 */
package app.note;

import com.dravodor.mobile.activity.note.NoteCreateActivity;

import app.ui.dialog.VideoChooseDialog;

public class NoteAttachListener implements VideoChooseDialog.VideoChooseListener {
    public final NoteCreateActivity activity;

    public NoteAttachListener(NoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGallery() {
        NoteCreateActivity.accessChooseMedia(activity, NoteCreateActivity.MODE_FILE);
    }

    @Override
    public void onCamera() {
        NoteCreateActivity.accessChooseMedia(activity, NoteCreateActivity.MODE_VIDEO);
    }
}
