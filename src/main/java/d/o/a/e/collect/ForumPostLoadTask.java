/*
 * UI-thread task that parses one forum page reply and merges it into ForumCollectFragment.
 */
package d.o.a.e.collect;

import com.dravodor.mobile.bean.ForumPost;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class ForumPostLoadTask implements Runnable {

    public final ForumRequestCallback callback;
    public final String response;

    public ForumPostLoadTask(ForumRequestCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("return_code");
            // 1000 is the success code, and any other code shows return_info as a toast and keeps
            // the list as it is.
            if (code == 1000) {
                // The data field is read as a string and then parsed again into an object.
                JSONObject data = new JSONObject(json.getString("data"));

                List<ForumPost> list = JsonUtil.parseList(data.getString("node_list"), new ForumPost());
                if (list.size() > 0) {
                    callback.fragment.items.addAll(list);
                    // The cursor advances to the last post's pid. For example, after posts with
                    // pids 90, 75 and 57 the next pull up sends last_id 57, while an empty page
                    // leaves lastId as it was.
                    callback.fragment.lastId = callback.fragment.items.get(callback.fragment.items.size() - 1).getPid();
                }
                callback.fragment.adapter.notifyDataSetChanged();
            } else {
                String message = json.getString("return_info");
                UiUtil.showToast(callback.fragment.context, message);
            }
        } catch (Exception e) {
        }
        // Runs on every path, including after parse errors caught above, so the pull indicator
        // always stops.
        callback.fragment.scrollView.onRefreshComplete();
    }
}
