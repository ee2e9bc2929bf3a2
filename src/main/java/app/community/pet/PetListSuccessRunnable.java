/*
 * Applies one page of the pet list reply on the UI thread. A non-empty page is appended and moves
 * the cursor, an empty first page shows the empty view, and an empty later page only shows a
 * toast. Exceptions, including JSON parse errors, are swallowed, and the refresh animation is
 * ended after the try block either way.
 */
package app.community.pet;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CommunityPet;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class PetListSuccessRunnable implements Runnable {

    public final PetListCallback callback;
    public final String response;

    public PetListSuccessRunnable(PetListCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);

            // A return_code of 1000 means success; any other code shows return_info as a toast and
            // leaves the list unchanged.
            if (json.getInt("return_code") == 1000) {

                // The data field is read as a string and then parsed as a JSON object of its own.
                JSONObject jsonData = new JSONObject(json.getString("data"));

                List<CommunityPet> list = JsonUtil.parseList(jsonData.getString("pet_list"), new CommunityPet());
                // For an empty page: if no pets are listed yet, the empty view replaces the list;
                // otherwise the earlier rows stay and the user is told there is no more data.
                if (list.size() > 0) {
                    //查询结果正常
                    callback.fragment.pets.addAll(list);
                    // The cursor becomes the pid of the last pet in this page; for example, a page
                    // with pids 42, 37 and 30 sets lastId to 30.
                    callback.fragment.lastId = list.get(list.size() - 1).getPid();
                    callback.fragment.adapter.notifyDataSetChanged();
                    callback.fragment.emptyView.setVisibility(View.GONE);
                    callback.fragment.listView.setVisibility(View.VISIBLE);
                } else if(callback.fragment.pets.size() == 0) {
                    //无记录
                    callback.fragment.emptyView.setVisibility(View.VISIBLE);
                    callback.fragment.listView.setVisibility(View.GONE);
                    callback.fragment.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "此状态无记录");
                }else{

                    UiUtil.showToastResource(callback.fragment.context, R.string.no_more_data);
                }
            } else {
                //报错处理
                UiUtil.showToast(callback.fragment.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }

        //重置刷新状态
        callback.fragment.refreshView.onRefreshComplete();
    }
}
