/*
 * Routes the video chooser's two choices to BreederNoteCreateActivity.selectMedia, passing 2 for
 * the camera and 3 for the gallery; that number is the only difference between the two paths.
 */
package breeder.note.handler;

import app.ui.dialog.VideoChooseDialog;

import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;

public class NoteTypeListener implements VideoChooseDialog.VideoChooseListener {
    public final BreederNoteCreateActivity activity;

    public NoteTypeListener(BreederNoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCamera() {
        BreederNoteCreateActivity.selectMedia(activity, 2);
    }

    @Override
    public void onGallery() {
        BreederNoteCreateActivity.selectMedia(activity, 3);
    }
}
