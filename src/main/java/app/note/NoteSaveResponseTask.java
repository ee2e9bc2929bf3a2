/*
 * Handles the note save response on the activity. When return_code is 1000 it refreshes the home
 * note list when HomeFragment.instance exists, shows one of two fixed texts, closes the progress
 * dialog and finishes the screen. Any other code shows return_info. A parse error shows a fixed
 * failure text.
 */
package app.note;

import app.home.HomeFragment;
import app.util.UiUtil;

import org.json.JSONObject;

public class NoteSaveResponseTask implements Runnable {
    public final NoteCreateCallback holder;
    public final String response;

    public NoteSaveResponseTask(NoteCreateCallback holder, String response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject data = new JSONObject(response);
            // A missing return_code throws into the catch below and is treated as a failed save.
            if (data.getInt("return_code") == 1000) {
                if (HomeFragment.instance != null) {
                    HomeFragment.instance.refreshNoteFragment();
                }
                // A positive noteId selects the text for editing an existing note; zero or less
                // selects the text for a new record.
                if (holder.activity.noteId > 0) {
                    if (HomeFragment.instance != null) {
                        HomeFragment.instance.refreshNoteFragment();
                    }
                    UiUtil.showToast(holder.activity.context, "修改成功");
                } else {
                    UiUtil.showToast(holder.activity.context, "记录成功");
                }
                // The dialog is dismissed before finish so it is not left attached to the closing
                // activity.
                holder.activity.progressDialog.dismiss();
                holder.activity.finish();
            } else {
                holder.activity.progressDialog.dismiss();
                UiUtil.showToast(holder.activity.context, data.getString("return_info"));
            }
        } catch (Exception e) {
            // Every exception from parsing or from the UI calls above ends here, so the dialog is
            // closed on every failed path.
            holder.activity.progressDialog.dismiss();
            UiUtil.showToast(holder.activity.context, "保存失败");
        }
    }
}
