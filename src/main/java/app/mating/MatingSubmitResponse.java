/*
 * Handles the reply to the mating save request on the UI thread. With return_code 1000 it clears
 * the home screen's data cache and picks one toast when matingId is above zero and another
 * otherwise. It then returns RESULT_OK and closes the activity. Other codes only toast return_info
 * and leave the activity open.
 */
package app.mating;

import android.app.Activity;

import app.home.HomeFragment;
import app.util.UiUtil;

import org.json.JSONObject;

public class MatingSubmitResponse implements Runnable {

    public final MatingEditRequestCallback callback;

    public final String body;

    public MatingSubmitResponse(MatingEditRequestCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {

        try {
            JSONObject json = new JSONObject(body);
            if (json.getInt("return_code") == 1000) {
                HomeFragment.DataCache.clearCache();
                if (this.callback.activity.matingId > 0) {
                    UiUtil.showToast(this.callback.activity.context, "修改成功");
                } else {
                    UiUtil.showToast(this.callback.activity.context, "创建成功，信息审核通过后可显示");
                }

                // The result is set before finish() so that the calling screen receives RESULT_OK
                // when this one closes.
                this.callback.activity.setResult(Activity.RESULT_OK);
                this.callback.activity.finish();
            } else {
                UiUtil.showToast(this.callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
            // Do nothing.
        }

    }

}
