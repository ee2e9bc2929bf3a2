package breeder.note.handler;

import app.ui.dialog.VideoChooseDialog;

import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;

public class NoteTypeListener implements VideoChooseDialog.VideoChooseListener {
    public final BreederNoteCreateActivity activity;

    public NoteTypeListener(BreederNoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordVideo() {
        BreederNoteCreateActivity.pickMediaOfType(activity, 3);
    }

    @Override
    public void onPickVideo() {
        BreederNoteCreateActivity.pickMediaOfType(activity, 2);
    }
}
