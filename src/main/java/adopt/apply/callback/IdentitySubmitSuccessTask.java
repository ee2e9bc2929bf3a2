/*
 * Handles the identity submit response. Code 1000 returns the uploaded image key to the caller and
 * closes the privacy activity; other codes toast return_info.
 */
package adopt.apply.callback;

import android.app.Activity;
import android.content.Intent;

import app.util.UiUtil;

import org.json.JSONObject;

public class IdentitySubmitSuccessTask implements Runnable {

    public final IdentitySubmitCallback owner;
    public final String response;

    public IdentitySubmitSuccessTask(
            final IdentitySubmitCallback owner,
            final String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // Hidden before parsing, so loading ends on every path, including a response that is not
        // valid JSON.
        owner.activity.hideLoading();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                Intent intent = new Intent();
                // The caller receives imageUrl under "img_url" with RESULT_OK; setResult has to
                // come before finish for the result to be delivered.
                intent.putExtra("img_url", owner.activity.imageUrl);
                owner.activity.setResult(Activity.RESULT_OK, intent);
                UiUtil.showToast(owner.activity.context, "身份证信息提交成功");
                owner.activity.finish();
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {}
    }

}
