/*
 * Follows the same flow as MainStatusUpdateTask but with a fixed status of 2: on return_code 1000
 * it sets petInfo's status to 2, redraws it and raises AppState.needRefresh, then hides loading in
 * every case.
 */
package app.pet.publish;

import app.config.AppState;

import com.dravodor.mobile.activity.adopt.publish.PetPubMainActivity;

import org.json.JSONObject;

public class MainSuccessTask implements Runnable {
    public final MainVerifyCallback owner;
    public final String json;

    public MainSuccessTask(MainVerifyCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            if (new JSONObject(json).getInt("return_code") == 1000) {
                owner.activity.petInfo.setStatus(2);
                PetPubMainActivity.refreshStatusNow(owner.activity);
                AppState.needRefresh = true;
            }
        } catch (Exception ignored) {
        }
        owner.activity.hideLoading();
    }
}
