/*
 * Applies one page of a blocked-user list response to the activity reached through its callback,
 * on the UI thread. It parses the JSON envelope, adds the entries to the activity's shared list
 * and moves the activity's paging cursor forward.
 */
package app.setting.callback;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserBlack;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class BlackListLoadSuccessTask implements Runnable {
    public final BlackListCallback callback;
    public final String json;

    public BlackListLoadSuccessTask(BlackListCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject data = new JSONObject(json);
            // Only code 1000 counts as success; any other code shows return_info as a toast and
            // leaves the list as it was.
            if (data.getInt("return_code") == 1000) {
                JSONObject dataObj = new JSONObject(data.getString("data"));
                List<UserBlack> blackInfos = JsonUtil.parseList(
                        dataObj.getString("black_list"), new UserBlack());
                // A lastId of 0 marks the first page, so old entries are dropped before adding;
                // later pages append.
                if (callback.activity.lastId == 0) {
                    callback.activity.blacks.clear();
                }
                callback.activity.blacks.addAll(blackInfos);
                callback.activity.blackAdapter.notifyDataSetChanged();
                if (callback.activity.blacks.size() == 0) {
                    callback.activity.emptyView.setVisibility(View.VISIBLE);
                    callback.activity.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "暂时没有黑名单");
                    callback.activity.listView.setVisibility(View.GONE);
                } else {
                    // The cursor becomes the bid of the last entry, so a page ending with bid 9
                    // sets lastId to 9.
                    callback.activity.lastId = callback.activity.blacks.get(
                            callback.activity.blacks.size() - 1).getBid();
                }
            } else {
                UiUtil.showToast(callback.activity.context,
                        data.getString("return_info"));
            }
        } catch (Exception ignored) {
        }
        // This sits after the catch, so the refresh indicator also stops when parsing fails.
        callback.activity.listView.onRefreshComplete();
    }
}
