/*
 * Parses a team-info response on the UI thread. With return_code 1000, it stores the parsed
 * team_info object on the activity and only then calls TeamMainActivity.callApplyTeamName. Other
 * codes and parse errors leave the activity unchanged.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamMainActivity;
import com.dravodor.mobile.bean.TeamInfo;

import app.util.JsonUtil;

import org.json.JSONObject;

public class TeamInfoResultTask implements Runnable {
    public final TeamInfoCallback callback;
    public final String response;

    public TeamInfoResultTask(TeamInfoCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(this.response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                this.callback.activity.teamInfo = JsonUtil.parseObject(data.getString("team_info"), new TeamInfo());
                TeamMainActivity.callApplyTeamName(this.callback.activity);
            }
        } catch (Exception e) {
        }
    }
}
