/*
 * Appends the next page of replies on the post screen from the response's reply_list. An empty
 * page shows the no_more_data toast instead. A code other than 1000 toasts return_info and closes
 * the activity. The refresh indicator is stopped afterwards in every case.
 */
package app.forum;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumReply;

import java.util.List;

import app.util.JsonUtil;
import app.util.UiUtil;
import org.json.JSONObject;

public class ReplyPageParser implements Runnable {
    public final ReplyPageCallback callback;
    public final String json;

    public ReplyPageParser(ReplyPageCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                List<ForumReply> replies = JsonUtil.parseList(data.getString("reply_list"), new ForumReply());
                if (replies.size() > 0) {
                    // The page is appended rather than replacing the list, because earlier pages
                    // are already in it; a page returned twice would therefore be added twice.
                    callback.activity.replies.addAll(replies);
                    callback.activity.replyAdapter.notifyDataSetChanged();
                } else {
                    UiUtil.showToastResource(callback.activity.context, R.string.no_more_data);
                }
            } else {
                UiUtil.showToast(callback.activity.context, object.getString("return_info"));
                callback.activity.finish();
            }
        } catch (Exception e) {
            // ignore
        }
        callback.activity.refreshView.onRefreshComplete();
    }
}
