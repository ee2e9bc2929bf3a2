/*
 * Applies a breeder list page on the UI thread. On return_code 1000 it parses breeder_list from
 * the nested data string, merges it into breederList, notifies the adapter and moves
 * lastUpdatedTime. Other codes show return_info.
 */
package app.breeder.callback;

import com.dravodor.mobile.bean.BreederInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

/**
 * Replaces the list on a first-page load (lastUpdatedTime 0) and appends a later page; the last
 * item's updated time becomes the cursor for the next request.
 */
public class BreederListResponse implements Runnable {

    public final BreederListCallback owner;
    public final String response;

    public BreederListResponse(BreederListCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                List<BreederInfo> breeders = JsonUtil.parseList(data.getString("breeder_list"), new BreederInfo());
                // For example, a load with lastUpdatedTime 0 that returns 10 items empties the old
                // list, ends with 10 entries, and takes lastUpdatedTime from the tenth item.
                if (owner.activity.lastUpdatedTime == 0) {
                    owner.activity.breederList.clear();
                }
                owner.activity.breederList.addAll(breeders);
                owner.activity.listAdapter.notifyDataSetChanged();
                // If the merged list is empty, the cursor keeps its old value, so a first load
                // that returns nothing stays at 0.
                if (owner.activity.breederList.size() > 0) {
                    owner.activity.lastUpdatedTime = owner.activity.breederList.get(owner.activity.breederList.size() - 1).getUpdated_time();
                }
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }

        // This call sits outside the try so that refreshing ends on every path, including a parse
        // exception.
        owner.activity.refreshLayout.onRefreshComplete();
    }
}
