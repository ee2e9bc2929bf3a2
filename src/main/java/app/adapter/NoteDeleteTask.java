/*
 * Handles the server reply to a note delete. run parses the JSON, and on code 1000 it gives the
 * callback's nid to the adapter's listener and shows a success toast. The adapter is reached
 * through the callback's owner field.
 */
package app.adapter;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * Runnable that reads the delete response and reports the result.
 */
public class NoteDeleteTask implements Runnable {
    public final DeleteNoteCallback owner;
    public final String json;

    public NoteDeleteTask(DeleteNoteCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        // Any parse failure or missing key is swallowed, for example a failed reply without
        // return_info. Then no toast appears and the listener is not told.
        try {
            JSONObject obj = new JSONObject(json);
            int code = obj.getInt("return_code");
            // Only return_code 1000 counts as success: the listener is told and a success toast is
            // shown.
            if (code == 1000) {
                NoteDetailAdapter.getListener(owner.owner).onNoteDelete(owner.nid);
                UiUtil.showToast(NoteDetailAdapter.getContext(owner.owner), "删除成功");
            } else {
                // For any other code the server's return_info text is shown to the user.
                UiUtil.showToast(NoteDetailAdapter.getContext(owner.owner), obj.getString("return_info"));
            }
        } catch (Exception e) {

        }
    }
}
