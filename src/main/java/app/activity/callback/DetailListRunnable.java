/*
 * Refreshes the page detail list on the UI thread from a response whose return_code is 1000, then
 * always ends the pull-to-refresh.
 */
package app.activity.callback;

import app.util.JsonUtil;

import com.dravodor.mobile.bean.NodeDetail;

import java.util.List;

import org.json.JSONObject;

public class DetailListRunnable implements Runnable {

    private final PageDetailCallback outer;
    private final String json;

    public DetailListRunnable(PageDetailCallback outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public void run() {

        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject dataJson = new JSONObject(object.getString("data"));
                List<NodeDetail> details = JsonUtil.parseList(dataJson.getString("detail_list"), new NodeDetail());

                // An empty detail_list keeps the old entries instead of clearing the screen.
                if (details.size() > 0) {
                    outer.activity.details.clear();
                    outer.activity.details.addAll(details);
                }

                outer.activity.detailAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {

        }

        // Reached after exceptions too, because the catch swallows them.
        outer.activity.scrollView.onRefreshComplete();

    }
}
