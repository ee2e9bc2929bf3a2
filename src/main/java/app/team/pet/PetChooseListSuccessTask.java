/*
 * Runs on the UI thread to parse the chooser's pet list. lastId decides whether the page replaces
 * or extends pets, and after each successful page lastId moves to the last pid, which steers the
 * next load. The adapter is redrawn, and the list or empty view is shown by total count.
 */
package app.team.pet;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CommunityPet;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PetChooseListSuccessTask implements Runnable {
    public final PetChooseResponseCallback callback;
    public final String response;

    public PetChooseListSuccessTask(PetChooseResponseCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override public void run() {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                List<CommunityPet> list = JsonUtil.parseList(data.getString("pet_list"), new CommunityPet());
                // A lastId of 0 marks a first-page load, which replaces pets; a later page is
                // appended, as in the author list.
                if (callback.activity.lastId == 0) {
                    callback.activity.pets.clear();
                }
                callback.activity.pets.addAll(list);
                callback.activity.adapter.notifyDataSetChanged();
                // Judged on the whole list. A first page with no pets shows the empty view, while
                // an empty later page keeps the earlier rows visible.
                if (callback.activity.pets.size() == 0) {
                    callback.activity.emptyView.setVisibility(View.VISIBLE);
                    callback.activity.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "没有可选择的流浪猫，请先进行流浪建档");
                    callback.activity.listView.setVisibility(View.GONE);
                }
                else {
                    callback.activity.listView.setVisibility(View.VISIBLE);
                    callback.activity.emptyView.setVisibility(View.GONE);
                    // A nonzero pid here makes the next response append: after a last pid of 42,
                    // the next page adds to the list. A pid of 0 would leave the next response
                    // clearing again.
                    callback.activity.lastId = callback.activity.pets.get(callback.activity.pets.size() - 1).getPid();
                }
            }
            else {
                // On any code other than 1000, pets and lastId stay as they were and only
                // return_info is toasted.
                UiUtil.showToast(callback.activity.context, result.getString("return_info"));
            }
        } catch(Exception e) {
            // a malformed response is ignored
        }
        // Finishes the pull refresh on every path, including a swallowed parse exception.
        callback.activity.scrollView.onRefreshComplete();
    }
}
