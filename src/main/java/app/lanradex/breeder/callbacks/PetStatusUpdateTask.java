/*
 * Applies a status change on the UI thread when return_code is 1000: status 4 shows a fixed
 * deletion-success toast and closes the screen, any other status is stored on petInfo and redrawn.
 */
package app.lanradex.breeder.callbacks;

import app.config.AppState;
import app.util.UiUtil;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetMainActivity;

import org.json.JSONObject;

public class PetStatusUpdateTask implements Runnable {
    public final PetStatusCallback owner;
    public final String responseBody;

    public PetStatusUpdateTask(PetStatusCallback owner, String responseBody) {
        this.owner = owner;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            if (new JSONObject(this.responseBody).getInt("return_code") == 1000) {
                // Set before the branch, so both deletion and other status changes mark the pet
                // list as changed.
                AppState.petListChanged = true;
                if (this.owner.status == 4) {
                    UiUtil.showToast(this.owner.activity.context, "删除成功");
                    this.owner.activity.finish();
                } else {
                    this.owner.activity.petInfo.setStatus(this.owner.status);
                    BreederPetMainActivity.refreshStatusView(this.owner.activity);
                }
            }
        } catch (Exception e) {
        }
        // Runs on every path; a non-1000 code shows nothing here, unlike the tasks that toast
        // return_info.
        this.owner.activity.hideLoading();
    }
}
