/*
 * Handles a status response on the UI thread by resetting the pet's status to 0 when return_code
 * is 1000.
 */
package app.lanradex.breeder.callbacks;

import app.config.AppState;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetMainActivity;

import org.json.JSONObject;

public class PetMainStatusTask implements Runnable {
    public final PetMainStatusCallback owner;
    public final String responseBody;

    public PetMainStatusTask(PetMainStatusCallback owner, String responseBody) {
        this.owner = owner;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            if (new JSONObject(this.responseBody).getInt("return_code") == 1000) {
                // Sets 0 whatever the previous status was, then redraws the status view and sets
                // AppState.petListChanged.
                this.owner.activity.petInfo.setStatus(0);
                BreederPetMainActivity.refreshStatusView(this.owner.activity);
                AppState.petListChanged = true;
            }
        } catch (Exception e) {
        }
        // A non-1000 code or parse error shows nothing, but loading is still hidden.
        this.owner.activity.hideLoading();
    }
}
