/*
 * Parses one page of the mating list on the UI thread. On return_code 1000 it appends the page to
 * infoList, moves lastId to the last entry's mid and notifies the adapter, then switches between
 * the list and an empty view based on the total count. The refresh gesture is completed on every
 * path.
 */
package app.mating;

import android.view.View;

import com.dravodor.mobile.bean.MatingInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class MatingIndexParseTask implements Runnable {

    public final MatingIndexRequestCallback parent;
    public final String json;

    public MatingIndexParseTask(MatingIndexRequestCallback parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if(jsonObject.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                List<MatingInfo> matingList = JsonUtil.parseList(data.getString("mating_list"), new MatingInfo());
                // An empty page leaves infoList, lastId and the adapter untouched.
                if(matingList.size() > 0) {
                    parent.activity.infoList.addAll(matingList);
                    // lastId is taken from the whole list after the append. With 10 entries held
                    // and 5 added, it becomes the mid at index 14.
                    parent.activity.lastId = parent.activity.infoList.get(parent.activity.infoList.size()-1).getMid();
                    parent.activity.adapter.notifyDataSetChanged();
                }
                // This checks the total, not the page, so an empty later page keeps showing the
                // earlier entries.
                if(parent.activity.infoList.size() == 0) {
                    parent.activity.matingListView.setVisibility(View.GONE);
                    parent.activity.emptyView.setVisibility(View.VISIBLE);
                    // The hint text is built from cityName as it is stored on the activity.
                    parent.activity.emptyView.setData(parent.activity.cityName + "地区还没有配种信息");
                } else {
                    parent.activity.matingListView.setVisibility(View.VISIBLE);
                    parent.activity.emptyView.setVisibility(View.GONE);
                }
            } else {
                // Any code other than 1000 leaves both views as they were.
                UiUtil.showToast(parent.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {}
        // This line is outside the try, so a parse error still ends the refresh.
        parent.activity.pullToRefreshView.onRefreshComplete();
    }
}
