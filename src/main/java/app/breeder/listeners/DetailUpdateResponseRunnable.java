/*
 * Parses a single-detail reply on the UI thread, puts the detail into the activity's list and
 * redraws it. The data field is a JSON string of its own, so it is parsed again before detail_info
 * is read.
 */
package app.breeder.listeners;

import com.dravodor.mobile.bean.BreederDetail;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;
import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

/**
 * 获取详情 响应事件
 */
public class DetailUpdateResponseRunnable implements Runnable {
    /**
     * Callback owning the activity.
     */
    public final DetailUpdateCallback holder;
    public final String json;

    public DetailUpdateResponseRunnable(DetailUpdateCallback holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public void run() {
        // A parse error or a missing key jumps past the rest of the block with no message, but
        // hideLoading still runs afterwards.
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only return_code 1000 updates the list; any other code shows return_info as a toast.
            if (jsonObject.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                BreederDetail detail = JsonUtil.parseObject(data.getString("detail_info"), new BreederDetail());
                // selectedIndex -1 appends the detail; any other value replaces that row, so index
                // 2 overwrites the third entry.
                if (holder.activity.selectedIndex == -1) {
                    holder.activity.details.add(detail);
                } else {
                    holder.activity.details.set(holder.activity.selectedIndex, detail);
                }
                BreederDetailListActivity.refreshList(holder.activity);
            } else {
                UiUtil.showToast(holder.activity.context, jsonObject.getString("return_info"));
            }

            // Set for any parsed reply, even one with an error code, but not when parsing throws.
            AppState.detailLoaded = true;
        } catch (Exception e) {
        }

        // 关闭进度框
        holder.activity.hideLoading();
    }
}
