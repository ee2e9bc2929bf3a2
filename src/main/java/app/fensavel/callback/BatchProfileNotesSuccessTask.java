/*
 * Parses a notes response on the UI thread and appends the new PetbuyNote entries to the
 * activity's notes. It then sets lastDate from the last note's note_date_stamp, and it ends the
 * refresh in every path.
 */
package app.fensavel.callback;

import com.dravodor.mobile.bean.PetbuyNote;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class BatchProfileNotesSuccessTask implements Runnable {

    public final BatchProfileNotesResponseCallback owner;
    public final String response;


    public BatchProfileNotesSuccessTask(BatchProfileNotesResponseCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject resp = new JSONObject(response);
            int returnCode = resp.getInt("return_code");
            // When return_code is 1000 the notes are applied; any other code only toasts
            // return_info.
            if (returnCode == 1000) {
                JSONObject data = new JSONObject(resp.getString("data"));
                List<PetbuyNote> notes = JsonUtil.parseList(data.getString("note_list"), new PetbuyNote());
                // An empty result skips the adapter notify. Notes are appended, not replaced, so
                // earlier pages stay.
                if (notes.size() > 0) {
                    owner.activity.notes.addAll(notes);
                    owner.activity.feedbackAdapter.notifyDataSetChanged();
                }
                // lastDate is re-read even when this result was empty, which leaves it equal to
                // the current last note; with no notes at all it keeps its old value.
                if (owner.activity.notes.size() > 0) {
                    owner.activity.lastDate = owner.activity.notes.get(owner.activity.notes.size() - 1).getNote_date_stamp();
                }
            } else {
                UiUtil.showToast(owner.activity.context, resp.getString("return_info"));
            }
        } catch (Exception e) {
            // NOP
        }
        // Reached after success, after a server error and after any caught Exception.
        owner.activity.refreshScroll.onRefreshComplete();
    }

}
