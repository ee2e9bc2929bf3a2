/*
 * Applies a topic list response on the UI thread. With return_code 1000 it parses data.topic_list
 * and appends any topics; otherwise it shows return_info as a toast. The refresh animation is
 * stopped on every path, including when parsing throws.
 */
package app.home;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumTopic;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class ForumTopicListUpdater implements Runnable {
    public final ForumCallback callback;
    public final String response;

    public ForumTopicListUpdater(ForumCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }


    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("return_code");
            if (code == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));

                List<ForumTopic> topics = JsonUtil.parseList(data.getString("topic_list"), new ForumTopic());
                if (topics.size() > 0) {
                    callback.fragment.topics.addAll(topics);
                    // The next cursor is the last topic's weight: a page ending with weight 30
                    // makes the next pull-up send last_id=30.
                    callback.fragment.lastId = topics.get(topics.size() - 1).getWeight();
                    callback.fragment.adapter.notifyDataSetChanged();

                } else {
                    // An empty first page shows nothing; the no-more-data toast appears only when
                    // earlier pages exist.
                    if (callback.fragment.topics.size() > 0) {
                        UiUtil.showToastResource(callback.fragment.activity, R.string.no_more_data);
                    }
                }
            } else {
                UiUtil.showToast(callback.fragment.activity, json.getString("return_info"));
            }
        } catch (Exception e) {

        }
        callback.fragment.refreshView.onRefreshComplete();
    }
}
