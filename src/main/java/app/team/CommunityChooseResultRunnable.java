/*
 * Handles the community choice response on the UI thread. For return_code 1000 it parses the
 * nested data and reads tid and is_join. It then opens either the team home or the join screen and
 * finishes the chooser.
 */
package app.team;

import android.content.Intent;

import com.dravodor.mobile.activity.team.CommunityChooseActivity;
import com.dravodor.mobile.activity.team.TeamJoinActivity;
import com.dravodor.mobile.activity.team.TeamMainActivity;

import org.json.JSONObject;

public class CommunityChooseResultRunnable implements Runnable {

    public final CommunityChooseRequestCallback parent;
    public final String response;

    public CommunityChooseResultRunnable(CommunityChooseRequestCallback parent, String response) {
        this.parent = parent;
        this.response = response;
    }

    /**
     * Runs on the UI thread and dismisses loading first, so the spinner closes even when parsing
     * fails or the code is not 1000.
     */
    @Override
    public void run() {
        parent.activity.hideLoading();
        try {
            JSONObject object = new JSONObject(response);
            if (object.getInt("return_code") == 1000) {
                // data is itself a JSON string, so it is parsed a second time and replaces object.
                object = new JSONObject(object.getString("data"));
                // Both branches need tid, so it is read once here. A missing tid or is_join key
                // throws before any screen opens.
                int tid = object.getInt("tid");
                // A positive is_join opens the team home; otherwise the join screen gets the team
                // id and the city code.
                if (object.getInt("is_join") > 0) {
                    parent.activity.startActivity(new Intent(parent.activity.context,
                            TeamMainActivity.class).putExtra("tid", tid));
                } else {
                    // getCityCode is called with the activity when the response arrives, so the
                    // join screen gets the chooser's city code at that moment.
                    parent.activity.startActivity(new Intent(parent.activity.context,
                            TeamJoinActivity.class).putExtra("tid", tid)
                            .putExtra("city_code", CommunityChooseActivity.getCityCode(parent.activity)));
                }
                // The chooser closes only on success; on any other code or a parse error it stays
                // open silently.
                parent.activity.finish();
            }
        } catch (Exception ignored) {
        }
    }
}
