/*
 * Applies a successful description update locally on the UI thread. With return_code 1000, the
 * member at the callback's index gets the submitted description and the adapter redraws; other
 * codes change nothing.
 */
package app.team;

import org.json.JSONObject;

public class TeamDescUpdateTask implements Runnable {
    public final TeamDescUploadCallback callback;
    public final String response;

    public TeamDescUpdateTask(TeamDescUploadCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            if (new JSONObject(this.response).getInt("return_code") == 1000) {
                this.callback.activity.members.get(this.callback.index).setDescription(this.callback.description);
                this.callback.activity.memberAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
        // This is reached on every path, including parse errors.
        this.callback.activity.hideLoading();
    }
}
