/*
 * Parses the community intro response and passes its inner data object, itself parsed from a
 * string, to invokeShowIntro. When return_code is not 1000 or the JSON fails to parse, nothing is
 * shown and no message appears.
 */
package app.team;

import com.dravodor.mobile.activity.team.CommunityIntroActivity;

import org.json.JSONObject;

public class CommunityIntroParseRunnable implements Runnable {

    public final CommunityIntroRequestCallback parent;
    public final String response;

    public CommunityIntroParseRunnable(CommunityIntroRequestCallback parent, String response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(response);
            if (object.getInt("return_code") == 1000) {
                object = new JSONObject(object.getString("data"));
                CommunityIntroActivity.invokeShowIntro(parent.activity, object);
            }
        } catch (Exception ignored) {
        }
    }
}
