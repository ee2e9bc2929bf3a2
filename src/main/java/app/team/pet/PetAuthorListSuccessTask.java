/*
 * Runs on the UI thread to parse the author's pet list. It appends the pets and redraws the
 * adapter, then shows either the list or an empty view depending on the total count. It also
 * records the last pid in lastId for paging. A return_code other than 1000 only toasts
 * return_info.
 */
package app.team.pet;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CommunityPet;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PetAuthorListSuccessTask implements Runnable {
    public final PetAuthorResponseCallback callback;
    public final String response;

    public PetAuthorListSuccessTask(PetAuthorResponseCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override public void run() {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                List<CommunityPet> list = JsonUtil.parseList(data.getString("pet_list"), new CommunityPet());
                // Appends without clearing pets, so the size check below counts every page loaded
                // so far.
                callback.activity.pets.addAll(list);
                callback.activity.adapter.notifyDataSetChanged();
                // Emptiness is judged on the accumulated list, not this page. An empty later page
                // after earlier results therefore keeps the list shown and lastId unchanged.
                if (callback.activity.pets.size() == 0) {
                    callback.activity.emptyView.setVisibility(View.VISIBLE);
                    callback.activity.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "您还没有创建流浪档案");
                    callback.activity.listView.setVisibility(View.GONE);
                }
                else {
                    callback.activity.listView.setVisibility(View.VISIBLE);
                    callback.activity.emptyView.setVisibility(View.GONE);
                    // lastId takes the pid of the last accumulated pet; pets ending in pid 31 give
                    // lastId 31.
                    callback.activity.lastId = callback.activity.pets.get(callback.activity.pets.size() - 1).getPid();
                }
            }
            else {
                // Any code other than 1000 leaves pets, views and lastId as they were.
                UiUtil.showToast(callback.activity.context, result.getString("return_info"));
            }
        } catch(Exception e) {
            // a malformed response is ignored
        }
        // Runs on every path, including a swallowed parse exception, so the pull refresh always
        // finishes.
        callback.activity.scrollView.onRefreshComplete();
    }
}
