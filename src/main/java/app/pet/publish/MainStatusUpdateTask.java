/*
 * On return_code 1000 it writes the owning callback's status into the activity's petInfo, redraws
 * the status and raises AppState.needRefresh. Loading is hidden afterwards whatever the outcome.
 */
package app.pet.publish;

import app.config.AppState;

import com.dravodor.mobile.activity.adopt.publish.PetPubMainActivity;

import org.json.JSONObject;

public class MainStatusUpdateTask implements Runnable {
    public final MainStatusCallback owner;
    public final String json;

    public MainStatusUpdateTask(MainStatusCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            if (new JSONObject(json).getInt("return_code") == 1000) {
                owner.activity.petInfo.setStatus(owner.status);
                PetPubMainActivity.refreshStatusNow(owner.activity);
                // The global flag is raised only after the local status change succeeds, never on
                // a server error or a parse failure.
                AppState.needRefresh = true;
            }
        } catch (Exception ignored) {
        }
        owner.activity.hideLoading();
    }
}
