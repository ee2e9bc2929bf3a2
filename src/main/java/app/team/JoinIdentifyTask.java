/*
 * On the UI thread, hides loading and, when return_code is 1000, stores the is_identify value from
 * the nested data JSON on the activity, then asks the activity to show its identify views.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamJoinActivity;

import org.json.JSONObject;

public class JoinIdentifyTask implements Runnable {
    public final JoinIdentifyCallback owner;
    public final String response;

    public JoinIdentifyTask(JoinIdentifyCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        this.owner.activity.hideLoading();
        try {
            JSONObject js = new JSONObject(this.response);
            // Any other code only hides loading, and no message is shown, unlike the join
            // response.
            if (js.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(js.getString("data"));
                this.owner.activity.identifyStatus = data.getInt("is_identify");
                TeamJoinActivity.callShowIdentifyViews(this.owner.activity);
            }
        } catch (Exception e) {
        }
    }
}
