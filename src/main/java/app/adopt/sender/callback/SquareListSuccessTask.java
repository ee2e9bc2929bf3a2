/*
 * Merges a page of the send square list into the activity: with return_code 1000 it appends the
 * parsed adopt_list to sendList, moves the lastId cursor, updates totalSend and redraws the
 * square, while other codes toast return_info. The pull-to-refresh ends afterwards on every path.
 */
package app.adopt.sender.callback;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendSquareActivity;
import com.dravodor.mobile.bean.AdoptSend;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class SquareListSuccessTask implements Runnable {

    public final SquareListCallback outer;
    public final String response;

    public SquareListSuccessTask(SquareListCallback outer, String response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jRoot = new JSONObject(response);
            if (jRoot.getInt("return_code") == 1000) {
                JSONObject jData = new JSONObject(jRoot.getString("data"));
                List<AdoptSend> adoptList = JsonUtil.parseList(
                        jData.getString("adopt_list"), new AdoptSend());
                // An empty page changes neither sendList nor lastId, but the views are still
                // refreshed below.
                if (adoptList.size() > 0) {
                    // lastId 0 marks a first page, so old entries are dropped first; e.g. a first
                    // page with pids 30, 29, 28 leaves exactly those and sets lastId to 28, and
                    // the next page is then appended.
                    if (outer.activity.lastId == 0) {
                        outer.activity.sendList.clear();
                    }
                    outer.activity.sendList.addAll(adoptList);
                    outer.activity.lastId = outer.activity.sendList
                            .get(outer.activity.sendList.size() - 1).getPid();
                }
                // wait_num is optional; when it is absent, totalSend keeps its earlier value.
                if (jData.has("wait_num")) {
                    outer.activity.totalSend = jData.getInt("wait_num");
                }
                AdoptSendSquareActivity.refreshViews(outer.activity);
            } else {
                UiUtil.showToast(outer.activity._context, jRoot.getString("return_info"));
            }
        } catch (Exception e) {}
        outer.activity.scrollWrap.onRefreshComplete();
    }

}
