/*
 * Parses a note list reply. On return code 1000 it reads data as a nested JSON string, parses
 * note_list into PetbuyNote objects, appends them to the index screen's notes and records the last
 * note's date stamp for paging. Any other code shows return_info in a toast.
 */
package breeder.note.handler;

import com.dravodor.mobile.bean.PetbuyNote;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class NoteListSuccessTask implements Runnable {
    public final NoteListCallback callback;
    public final String response;

    public NoteListSuccessTask(NoteListCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(response);
            if (object.getInt("return_code") == 1000) {
                // data arrives as a string that holds JSON, so it is parsed a second time.
                JSONObject data = new JSONObject(object.getString("data"));
                List<PetbuyNote> notes = JsonUtil.parseList(data.getString("note_list"), new PetbuyNote());
                // Notes are appended to whatever is already loaded; nothing here clears the list.
                if (notes.size() > 0) {
                    callback.activity.notes.addAll(notes);
                    callback.activity.noteAdapter.notifyDataSetChanged();
                }
                // Remember the date of the oldest loaded note for paging
                if (callback.activity.notes.size() > 0) {
                    callback.activity.lastDate = callback.activity.notes.get(callback.activity.notes.size() - 1).getNote_date_stamp();
                }
            } else {
                UiUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Runs after every outcome, including parse errors swallowed above, so the refresh
        // indicator stops.
        callback.activity.scrollView.onRefreshComplete();
    }
}
