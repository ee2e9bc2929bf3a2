/*
 * Parses the config-list response on the UI thread. It replaces the activity's configs with the
 * decoded config_list and tells the adapter to redraw; any other return_code shows return_info
 * instead.
 */
package app.breeder.listeners;

import com.dravodor.mobile.bean.BreederDetailConfig;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

/**
 * 配置列表 响应
 */
public class ConfigListResponseRunnable implements Runnable {
    public final BreederConfigCallback holder;
    public final String json;

    public ConfigListResponseRunnable(BreederConfigCallback holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public void run() {
        // Parse errors are dropped, and the refresh animation below stops either way.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                List<BreederDetailConfig> configList = JsonUtil.parseList(data.getString("config_list"),
                        new BreederDetailConfig());
                // An empty config_list leaves the previous entries on screen; only a non-empty
                // result replaces them.
                if (configList.size() > 0) {
                    // Clearing and refilling keeps the same list object that the activity holds.
                    // notifyDataSetChanged must follow so the view picks up the new contents.
                    holder.activity.configs.clear();
                    holder.activity.configs.addAll(configList);
                    holder.activity.adapter.notifyDataSetChanged();
                }
            } else {
                UiUtil.showToast(holder.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // 移除刷新动画
        holder.activity.refreshScrollView.onRefreshComplete();
    }
}
