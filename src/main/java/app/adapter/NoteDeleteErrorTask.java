package app.adapter;

import app.util.UiUtil;

/**
 * Runnable that shows why a note delete could not be sent; the note stays in the list.
 */
public class NoteDeleteErrorTask implements Runnable {
    public final DeleteNoteCallback owner;
    public final String msg;

    public NoteDeleteErrorTask(DeleteNoteCallback owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(NoteDetailAdapter.getContext(owner.owner), msg);
    }
}
