/*
 * Interprets the reply to a note save. On success it refreshes the home note list, toasts whether
 * the note was edited or newly recorded, sets the note-list-changed flag and closes the create
 * screen. Any other code, or a parse error, dismisses the progress dialog and toasts a message
 * instead.
 */
package breeder.note.handler;

import app.config.AppState;
import app.home.HomeFragment;
import app.util.UiUtil;

import org.json.JSONObject;

public class NoteSaveSuccessTask implements Runnable {
    public final NoteSaveCallback callback;
    public final String response;

    public NoteSaveSuccessTask(NoteSaveCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(response);
            // Code 1000 is success. Parse errors close the progress dialog and show an error.
            if (object.getInt("return_code") == 1000) {
                // The home list is refreshed only if HomeFragment.instance is set.
                if (HomeFragment.instance != null) {
                    HomeFragment.instance.refreshNoteFragment();
                }
                // A positive noteId means an existing note was being edited, so the toast reports
                // a change instead of a new record.
                if (callback.activity.noteId > 0) {
                    UiUtil.showToast(callback.activity.context, "修改成功");
                } else {
                    UiUtil.showToast(callback.activity.context, "记录成功");
                }
                // Dismissed before finish so the dialog is not left attached to the closing
                // activity.
                callback.activity.progressDialog.dismiss();
                AppState.noteListChanged = true;
                callback.activity.finish();
            } else {
                callback.activity.progressDialog.dismiss();
                UiUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
            callback.activity.progressDialog.dismiss();
            UiUtil.showToast(callback.activity.context, "保存失败");
        }
    }
}
