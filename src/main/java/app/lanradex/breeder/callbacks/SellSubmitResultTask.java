/*
 * Posted by SellSubmitCallback to act on the submit response on the UI thread, where setResult,
 * finish and the toast run.
 */
package app.lanradex.breeder.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.util.UiUtil;

import org.json.JSONObject;

/**
 * On success, returns RESULT_OK and closes; otherwise shows the server's return_info.
 */
public class SellSubmitResultTask implements Runnable {
    public final SellSubmitCallback owner;
    public final String responseBody;

    public SellSubmitResultTask(SellSubmitCallback owner, String responseBody) {
        this.owner = owner;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject jSONObject = new JSONObject(this.responseBody);
            if (jSONObject.getInt("return_code") == 1000) {
                // An empty Intent, so the caller receives RESULT_OK with no extras.
                Intent intent = new Intent();
                this.owner.activity.setResult(Activity.RESULT_OK, intent);
                this.owner.activity.finish();
            } else {
                UiUtil.showToast(this.owner.activity.context, jSONObject.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Runs after finish, after the toast and after a caught parse error, so loading is always
        // hidden.
        this.owner.activity.hideLoading();
    }
}
