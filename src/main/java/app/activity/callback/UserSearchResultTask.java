/*
 * Applies a user-search response on the UI thread. It parses the JSON, then either updates
 * activity.userList and its adapter or shows the server's return_info. In both cases it ends the
 * pull-to-refresh.
 */
package app.activity.callback;

import java.util.List;

import org.json.JSONObject;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

public class UserSearchResultTask implements Runnable {
    public final UserSearchCallback owner;
    public final String response;

    public UserSearchResultTask(UserSearchCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("return_code");
            // On code 1000, user_list replaces the current list entirely; an empty one also shows
            // "no more data".
            if (code == 1000) {
                // The data field is read as a string and parsed again into its own JSONObject. The
                // user_list value inside it is likewise passed to JsonUtil.parseList as a string.
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                List<UserInfo> userInfoList = JsonUtil.parseList(data.getString("user_list"), new UserInfo());
                owner.activity.userList.clear();
                if (userInfoList.size() > 0) {
                    owner.activity.userList.addAll(userInfoList);
                } else {
                    UiUtil.showToastResource(owner.activity.context, R.string.no_more_data);
                }
                owner.activity.adapter.notifyDataSetChanged();
            } else {
                String errorInfo = jsonObject.getString("return_info");
                UiUtil.showToast(owner.activity.context, errorInfo);
            }
        } catch (Exception e) {

        }
        // This call sits after the try/catch, so the spinner also stops when parsing throws, for
        // example on malformed JSON or a missing return_code.
        owner.activity.refreshScrollView.onRefreshComplete();
    }
}
