package app.pet.actions;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * Handles the WeChat pay token answer of the pet checkout. The app has no WeChat pay SDK, so no
 * payment is started: the loading indicator is hidden and a refused request shows return_info.
 */
public class PetBuyLoadTask implements Runnable {

    public final PetBuyLoadCallback owner;
    public final String json;

    public PetBuyLoadTask(PetBuyLoadCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
        try {
            JSONObject rtn = new JSONObject(json);
            if (rtn.getInt("return_code") != 1000) {
                UiUtil.showToast(owner.activity.context, rtn.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
