/*
 * Applies a consult list response on the UI thread. Only return_code 1000 is handled as success;
 * its data field holds consult_list. A non-empty page is appended and sets the next cursor. An
 * empty page shows the empty view if nothing is loaded yet, or a no-more-data toast otherwise. Any
 * other code shows return_info as a toast.
 */
package app.home;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.ConsultPost;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class ConsultListUpdater implements Runnable {
    public final ConsultCallback callback;
    public final String response;

    public ConsultListUpdater(ConsultCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }


    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("return_code");
            if (code == 1000) {
                // data is read as text and parsed a second time to reach consult_list.
                JSONObject data = new JSONObject(json.getString("data"));

                List<ConsultPost> consults = JsonUtil.parseList(data.getString("consult_list"), new ConsultPost());
                if (consults.size() > 0) {
                    callback.fragment.consults.addAll(consults);
                    // The last post's updated_time becomes the cursor; for example, a page ending
                    // with updated_time 1500 makes the next pull-up send last_updated_time=1500.
                    callback.fragment.lastUpdatedTime = consults.get(consults.size() - 1).getUpdated_time();
                    callback.fragment.adapter.notifyDataSetChanged();
                    callback.fragment.emptyView.setVisibility(View.GONE);
                    callback.fragment.listView.setVisibility(View.VISIBLE);

                } else {
                    if (callback.fragment.consults.size() == 0) {
                        callback.fragment.emptyView.setVisibility(View.VISIBLE);
                        callback.fragment.listView.setVisibility(View.GONE);
                        // Status -1 gets a string resource as its empty text; every other status
                        // gets the fixed literal.
                        if (callback.fragment.status == -1) {
                            callback.fragment.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, callback.fragment.activity.getString(R.string.consult_enter_sucess_desc));
                        } else {
                            callback.fragment.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "暂无相关咨询");
                        }
                    } else {
                        UiUtil.showToastResource(callback.fragment.activity, R.string.no_more_data);
                    }
                }
                // Runs after every return_code 1000 response, whether the page is empty or not.
                YMApplication.getInstance().refresh();
            } else {
                UiUtil.showToast(callback.fragment.activity, json.getString("return_info"));
            }
        } catch (Exception e) {

        }
        // Reached after success, an error code or a caught exception alike, so the refresh
        // animation is always stopped.
        callback.fragment.refreshView.onRefreshComplete();
    }
}
