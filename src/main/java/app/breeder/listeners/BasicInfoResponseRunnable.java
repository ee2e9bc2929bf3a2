/*
 * Parses the basic-info response. On a return_code of 1000 it decodes breeder_info into a
 * BreederInfo, stores it on the activity and rebinds the screen; any other code shows return_info.
 */
package app.breeder.listeners;

import com.dravodor.mobile.bean.BreederInfo;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;
import com.dravodor.mobile.activity.breeder.info.BreederBasicActivity;

/**
 * 获取基本信息 响应事件
 */
public class BasicInfoResponseRunnable implements Runnable {
    public final BasicInfoCallback holder;
    public final String json;

    public BasicInfoResponseRunnable(BasicInfoCallback holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public void run() {
        // JSON errors are caught and dropped, so control still reaches onRefreshComplete at the
        // end on every path.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("return_code") == 1000) {
                // The data field arrives as a string that holds JSON, so it is parsed a second
                // time to reach breeder_info.
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                // bind must follow this assignment to show the new data.
                holder.activity.breederInfo = JsonUtil.parseObject(data.getString("breeder_info"), new BreederInfo());
                BreederBasicActivity.bind(holder.activity);
            } else {
                UiUtil.showToast(holder.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // 移除刷新动画
        holder.activity.scrollWrap.onRefreshComplete();
    }
}
