/*
 * Handles a join response on the UI thread. A return_code of 1000 opens TeamMainActivity for the
 * team id given in the data and closes the join screen; any other code shows return_info as a
 * toast.
 */
package app.team;

import android.content.Intent;

import com.dravodor.mobile.activity.team.TeamMainActivity;

import org.json.JSONObject;

import app.util.UiUtil;

public class JoinEnterTask implements Runnable {
    public final JoinEnterCallback owner;
    public final String response;

    public JoinEnterTask(JoinEnterCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // Loading is hidden before parsing, so it goes away even when the response cannot be
        // parsed.
        this.owner.activity.hideLoading();
        try {
            JSONObject js = new JSONObject(this.response);
            if (js.getInt("return_code") == 1000) {
                // The data field is read as a string and parsed a second time, because the server
                // sends it as JSON text inside the outer object.
                JSONObject data = new JSONObject(js.getString("data"));
                Intent i = new Intent(this.owner.activity.context, TeamMainActivity.class);
                i.putExtra("tid", data.getInt("tid"));
                this.owner.activity.startActivity(i);
                this.owner.activity.finish();
            } else {
                UiUtil.showToast(this.owner.activity.context, js.getString("return_info"));
            }
        }
        catch (Exception e) {}
    }
}
