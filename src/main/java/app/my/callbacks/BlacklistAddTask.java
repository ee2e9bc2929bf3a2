/*
 * Parses the blacklist-add reply on the UI thread and updates the profile's blacklist state and
 * follow button.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfileActivity;

import org.json.JSONObject;

import app.util.UiUtil;

public class BlacklistAddTask implements Runnable {
    public final BlacklistAddCallback owner;
    public final String json;

    public BlacklistAddTask(BlacklistAddCallback blacklistAddCallback, String str) {
        this.owner = blacklistAddCallback;
        this.json = str;
    }

    @Override
    public void run() {
        // A reply that is not valid JSON, or one missing return_code or return_info, is caught
        // below and ends the task with no toast and no state change.
        try {
            JSONObject jSONObject = new JSONObject(this.json);
            // Only a return_code of 1000 counts as success. Any other code shows the server's
            // return_info.
            if (jSONObject.getInt("return_code") == 1000) {
                UiUtil.showToast(this.owner.activity.context, "黑名单加入成功");
                // 1 marks the profile user as blacklisted. It is set before the follow button is
                // refreshed.
                this.owner.activity.blackState = 1;
                ProfileActivity.accessRefreshFollowButton(this.owner.activity);
            } else {
                UiUtil.showToast(this.owner.activity.context, jSONObject.getString("return_info"));
            }
        } catch (Exception unused) {
        }
    }
}
