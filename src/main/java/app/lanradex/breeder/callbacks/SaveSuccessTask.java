/*
 * Closes the health screen with RESULT_OK when the save response carries return_code 1000.
 * Otherwise it shows return_info and leaves the screen open. The loading indicator is hidden in
 * every case, including when the response fails to parse.
 */
package app.lanradex.breeder.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.util.UiUtil;

import org.json.JSONObject;

public class SaveSuccessTask implements Runnable {
    public final SaveResponseCallback owner;
    public final String response;

    public SaveSuccessTask(SaveResponseCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                // An empty intent goes back, so the caller learns only that the save succeeded and
                // gets no saved values.
                Intent data = new Intent();
                owner.activity.setResult(Activity.RESULT_OK, data);
                owner.activity.finish();
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Placed after the try, so it also runs when parsing throws or after finish() has been
        // called.
        owner.activity.hideLoading();
    }
}
