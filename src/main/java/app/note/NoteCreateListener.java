/*
 * Forwards the note editor's image grid actions to the activity. The add tile starts media choice
 * with the photo request code, and a delete tap removes the photo at that position.
 */
package app.note;

import com.dravodor.mobile.activity.note.NoteCreateActivity;

import app.adapter.ImageGridAdapter;

public class NoteCreateListener implements ImageGridAdapter.OnImageActionListener {

    public final NoteCreateActivity activity;

    public NoteCreateListener(NoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        NoteCreateActivity.accessChooseMedia(activity, NoteCreateActivity.REQUEST_CODE_PHOTO);
    }

    @Override
    public void onDeleteClick(int position) {
        NoteCreateActivity.accessRemovePhoto(activity, position);
    }
}
