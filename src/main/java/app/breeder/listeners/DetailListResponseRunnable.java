/*
 * Parses the detail-list response on the UI thread. On a return_code of 1000 it copies detail_list
 * into the activity's details and redraws the list; any other code shows return_info.
 */
package app.breeder.listeners;

import com.dravodor.mobile.bean.BreederDetail;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;
import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

/**
 * 获取详情列表 响应事件
 */
public class DetailListResponseRunnable implements Runnable {
    public final DetailListCallback holder;
    public final String json;

    public DetailListResponseRunnable(DetailListCallback holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public void run() {
        // Parse errors are dropped, so the refresh animation still stops below on every path.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                List<BreederDetail> detailList = JsonUtil.parseList(data.getString("detail_list"), new BreederDetail());
                // A null list keeps the old details, but an empty list clears them. The config
                // list behaves differently and skips empty results.
                if (detailList != null) {
                    holder.activity.details.clear();
                    holder.activity.details.addAll(detailList);
                }
                // refreshList runs even when detail_list was null, so the list is redrawn from
                // whatever details holds at that point.
                BreederDetailListActivity.refreshList(holder.activity);
            } else {
                UiUtil.showToast(holder.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception ex) {
        }
        // 移除刷新动画
        holder.activity.scrollView.onRefreshComplete();
    }
}
