/*
 * Handles one page of replies on the UI thread. With return_code 1000 the nested data string is
 * parsed and its list appended to the activity's replies; any other code shows return_info and
 * closes the screen.
 */
package app.forum;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumReply;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class LoadRepliesTask implements Runnable {
    public final ReplyListCallback callback;
    public final String json;
    public LoadRepliesTask(ReplyListCallback callback, String json){
        this.callback = callback;
        this.json = json;
    }
    @Override
    public void run(){
        try {
            JSONObject response = new JSONObject(json);
            if (response.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(response.getString("data"));
                // An empty list is reported as no more data rather than cleared, so the replies
                // already shown stay in place.
                List<ForumReply> list = JsonUtil.parseList(data.getString("list"), new ForumReply());
                if (list.size() > 0){
                    callback.activity.replies.addAll(list);
                    callback.activity.replyAdapter.notifyDataSetChanged();
                } else {
                    UiUtil.showToastResource(callback.activity.context,R.string.no_more_data);
                }
            } else {
                UiUtil.showToast(callback.activity.context,response.getString("return_info"));
                callback.activity.finish();
            }
        } catch (Exception ignored){}
        // Reached after success, error or a swallowed parse failure, so the refresh view is
        // released in each case.
        callback.activity.refreshView.onRefreshComplete();
    }
}
