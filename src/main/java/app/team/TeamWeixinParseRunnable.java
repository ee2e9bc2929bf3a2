/*
 * Applies the WeChat info response: the is_join value from data goes to updateApplyState and
 * weixin_info goes to showWeixin, in that order. A return_code other than 1000, or JSON that fails
 * to parse, leaves the screen unchanged.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamWeixinActivity;

import org.json.JSONObject;

public class TeamWeixinParseRunnable implements Runnable {

    public final TeamWeixinRequestCallback parent;
    public final String response;

    public TeamWeixinParseRunnable(TeamWeixinRequestCallback parent, String response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject data = new JSONObject(response);
            if (data.getInt("return_code") == 1000) {
                data = new JSONObject(data.getString("data"));
                TeamWeixinActivity.updateApplyState(parent.activity,
                        data.getInt("is_join"));
                TeamWeixinActivity.showWeixin(parent.activity, data.getString("weixin_info"));
            }
        } catch (Exception ignored) {
        }
    }
}
