/*
 * Parses one page of the user's own mating list on the UI thread. On return_code 1000 it appends
 * entries to matingList, records the last mid in lastId and notifies the adapter. It then shows a
 * fixed hint in the empty view only when the list holds nothing, and it ends the refresh on every
 * path.
 */
package app.mating;

import android.view.View;

import com.dravodor.mobile.bean.MatingInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class MatingUserParseTask implements Runnable {

    public final MatingUserRequestCallback parent;
    public final String json;

    public MatingUserParseTask(MatingUserRequestCallback parent, String json) {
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
                // An empty page changes nothing except the result of the empty-view check below.
                if(matingList.size() > 0) {
                    parent.activity.matingList.addAll(matingList);
                    // lastId is read after the append. With 4 entries held and 3 added, it takes
                    // the mid at index 6.
                    parent.activity.lastId = parent.activity.matingList.get(parent.activity.matingList.size() - 1).getMid();
                    parent.activity.adapter.notifyDataSetChanged();
                }
                // Only emptyView is toggled here; the list view keeps its visibility.
                if(parent.activity.matingList.size() == 0) {
                    parent.activity.emptyView.setVisibility(View.VISIBLE);
                    parent.activity.emptyView.setData("您没有创建配种信息，可点击右上角按钮创建信息");
                } else {
                    parent.activity.emptyView.setVisibility(View.GONE);
                }
            } else {
                // Any code other than 1000 leaves matingList and the empty view unchanged.
                UiUtil.showToast(parent.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {}
        // This line is outside the try, so the spinner stops even when the body fails to parse.
        parent.activity.scrollView.onRefreshComplete();
    }
}
