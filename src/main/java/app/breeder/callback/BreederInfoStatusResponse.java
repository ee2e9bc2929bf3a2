/*
 * On return_code 1000 it marks the already loaded breederInfo as status 2 locally, shows a fixed
 * toast and redraws the status, without fetching the info again. Other codes show return_info.
 */
package app.breeder.callback;

import com.dravodor.mobile.activity.breeder.BreederInfoMainActivity;

import org.json.JSONObject;

import app.util.UiUtil;

public class BreederInfoStatusResponse implements Runnable {

    public final BreederInfoStatusCallback owner;
    public final String response;

    public BreederInfoStatusResponse(BreederInfoStatusCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                // BreederInfo must already be set, for example by BreederInfoLoadResponse. A null
                // value throws here, and then no toast appears.
                owner.activity.breederInfo.setStatus(2);
                UiUtil.showToast(owner.activity.context, "申请成功，一个工作日内完成审核");
                BreederInfoMainActivity.refreshStatus(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
