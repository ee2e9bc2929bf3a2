/*
 * Parses the detail response on the UI thread. Code 1000 stores the consult and its replies on the
 * activity and redraws. Any other code toasts return_info and closes the screen.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultDetailActivity;
import com.dravodor.mobile.bean.ConsultPost;
import com.dravodor.mobile.bean.ConsultReply;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

/**
 * 显示咨询内容
 */
public class ConsultDetailDataTask implements Runnable {
    public final ConsultDetailDataCallback callback;
    public final String response;

    public ConsultDetailDataTask(ConsultDetailDataCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(response);
            if (object.getInt("return_code") == 1000) {
                // consult_info and reply_list are read as strings and handed to JsonUtil, which
                // turns them into beans.
                JSONObject data = new JSONObject(object.getString("data"));
                callback.activity.consultPost = JsonUtil.parseObject(data.getString("consult_info"), new ConsultPost());
                List list = JsonUtil.parseList(data.getString("reply_list"), new ConsultReply());
                // A null or empty reply list keeps the replies already held instead of clearing
                // them.
                if (list != null && list.size() > 0) {
                    callback.activity.replies.clear();
                    callback.activity.replies.addAll(list);
                }
                ConsultDetailActivity.refreshData(callback.activity);
            } else {
                UiUtil.showToast(callback.activity.context, object.getString("return_info"));
                callback.activity.finish();
            }
        } catch (Exception ex) {

        }
        // Runs after both branches and after any caught exception, even when finish was called, so
        // the refresh indicator stops whatever the response held.
        callback.activity.scrollView.onRefreshComplete();
    }
}
