/*
 * Handles the response to a WeChat id submission on the UI thread. TeamWeixinSubmitRequestCallback
 * posts it here and holds the submitted id in its weixin field.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamWeixinActivity;

import app.util.UiUtil;

import org.json.JSONObject;

public class TeamWeixinSubmitRunnable implements Runnable {

    public final TeamWeixinSubmitRequestCallback parent;
    public final String response;

    public TeamWeixinSubmitRunnable(TeamWeixinSubmitRequestCallback parent, String response) {
        this.parent = parent;
        this.response = response;
    }

    /**
     * On success shows the WeChat id just submitted, since the response is not read for it.
     */
    @Override
    public void run() {
        try {
            JSONObject data = new JSONObject(response);
            if (data.getInt("return_code") == 1000) {
                TeamWeixinActivity.showWeixin(parent.activity, parent.weixin);
                UiUtil.showToast(parent.activity.context, "提交成功");
            } else {
                // Any other code shows the server's return_info and leaves the previous WeChat
                // display unchanged.
                UiUtil.showToast(parent.activity.context, data.getString("return_info"));
            }
            // Once the JSON has parsed, hideLoading runs for both outcomes.
            parent.activity.hideLoading();
        } catch (Exception ignored) {
        }
    }
}
