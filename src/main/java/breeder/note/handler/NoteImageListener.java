/*
 * Bridges the image grid's add and delete actions to static helpers on BreederNoteCreateActivity,
 * passing the held activity each time.
 */
package breeder.note.handler;

import app.adapter.ImageGridAdapter;

import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;

public class NoteImageListener implements ImageGridAdapter.OnImageActionListener {
    public final BreederNoteCreateActivity activity;

    public NoteImageListener(BreederNoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        // Type 1 adds photos, unlike the video types 2 and 3.
        BreederNoteCreateActivity.selectMedia(activity, 1);
    }

    @Override
    public void onDeleteClick(int position) {
        // position is the grid position the adapter reported, passed on unchanged.
        BreederNoteCreateActivity.deletePhoto(activity, position);
    }
}
