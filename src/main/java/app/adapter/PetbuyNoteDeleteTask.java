/*
 * Runnable that handles the JSON response to a feedback delete request. When return_code is 1000,
 * it tells the NoteFeedbackAdapter's listener which position was removed and shows a success
 * toast. Any other code makes it toast the server's return_info instead. owner is a
 * DeleteFeedbackCallback, and that callback's own owner is the adapter.
 */
package app.adapter;

import org.json.JSONObject;

import app.util.UiUtil;

public class PetbuyNoteDeleteTask implements Runnable {
    public final DeleteFeedbackCallback owner;
    public final String json;

    public PetbuyNoteDeleteTask(DeleteFeedbackCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        // A malformed body or a missing key is caught here, so the run ends without a toast or a
        // listener call.
        try {
            JSONObject obj = new JSONObject(json);
            int code = obj.getInt("return_code");
            if (code == 1000) {
                NoteFeedbackAdapter.getListener(owner.owner).onFeedbackDelete(owner.position);
                UiUtil.showToast(NoteFeedbackAdapter.getContext(owner.owner), "删除成功");
            } else {
                UiUtil.showToast(NoteFeedbackAdapter.getContext(owner.owner), obj.getString("return_info"));
            }
        } catch (Exception e) {

        }
    }
}
