/*
 * Applies the user-level response to UserLevelDesActivity on the UI thread. It copies next_point,
 * next_percent, reward_des, the reward list and the user info into the activity, updates the
 * app-wide user info, then redraws the views. Loading and pull-to-refresh end on every path.
 */
package app.member;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.member.UserLevelDesActivity;
import com.dravodor.mobile.bean.RewardPoint;
import com.dravodor.mobile.bean.UserInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class UserLevelResponse implements Runnable {

    public final UserLevelCallback callback;
    public final String body;

    public UserLevelResponse(UserLevelCallback c, String b) {
        callback = c;
        body     = b;
    }

    @Override
    public void run() {
        UserLevelDesActivity activity = callback.activity;
        try {
            JSONObject json = new JSONObject(body);
            int code        = json.getInt("return_code");
            if (code == 1000) {
                JSONObject  data            = new JSONObject(json.getString("data"));
                // All fields are set before refreshViewsFor below; a missing key throws and skips
                // the redraw, leaving any fields already assigned in place.
                activity.pointNext               = data.getInt("next_point");
                activity.progress                = data.getInt("next_percent");
                activity.levelDescription        = data.getString("reward_des");
                List<RewardPoint> rewards   = JsonUtil.parseList(data.getString("reward_list"), new RewardPoint());
                // addAll appends to whatever rewardPoints already holds; nothing clears the list
                // here, so a repeated load adds to the earlier entries.
                activity.rewardPoints.addAll(rewards);
                activity.userInfo                = JsonUtil.parseObject(data.getString("user_info"), new UserInfo());
                YMApplication.getInstance().setUserInfo(activity.userInfo);
                UserLevelDesActivity.refreshViewsFor(activity);
            } else {
                UiUtil.showToast(activity.context, json.getString("return_info"));
            }
        } catch (Exception ex) {
        }
        // Sits outside the try, so even a parse failure or an error code ends loading and the
        // refresh state.
        activity.hideLoading();
        activity.scrollWrap.onRefreshComplete();
    }
}
