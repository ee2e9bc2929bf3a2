/*
 * Parses an apply response on the UI thread. Return_code 1000 sets the activity's apply state to 1
 * and shows a fixed success toast; other codes show return_info.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamWeixinActivity;

import org.json.JSONObject;

import app.util.UiUtil;

public class WeixinApplyTask implements Runnable {
    public final WeixinApplyCallback owner;
    public final String response;

    public WeixinApplyTask(WeixinApplyCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject js = new JSONObject(this.response);
            if (js.getInt("return_code") == 1000) {
                TeamWeixinActivity.updateApplyState(this.owner.activity, 1);
                UiUtil.showToast(this.owner.activity.context, "申请提交成功");
            } else {
                UiUtil.showToast(this.owner.activity.context, js.getString("return_info"));
            }
            // Loading is hidden after either branch, once the response has been parsed.
            this.owner.activity.hideLoading();
        }
        catch (Exception e) {}
    }
}
