/*
 * Applies a Petbuy list response on the UI thread. Return_code 1000 parses pet_list into
 * PetbuyInfo rows, appends them and moves lastId to the last row's pid; any other code toasts
 * return_info.
 */
package app.breeder.list;

import com.dravodor.mobile.bean.PetbuyInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PetbuyResponseTask implements Runnable {

    public final PetbuyCallback owner;

    public final String json;
    public PetbuyResponseTask(PetbuyCallback callback, String json) {
        owner = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                String items = new JSONObject(result.getString("data")).getString("pet_list");
                List<PetbuyInfo> list = JsonUtil.parseList(items, new PetbuyInfo());
                owner.fragment.items.addAll(list);
                owner.fragment.adapter.notifyDataSetChanged();
                // For example, pids 15, 11, 3 leave lastId at 3; if items is still empty, lastId
                // keeps its value.
                if(owner.fragment.items.size() > 0)
                    owner.fragment.lastId = owner.fragment.items.get(owner.fragment.items.size()-1).getPid();
            } else
                UiUtil.showToast(owner.fragment.context, result.getString("return_info"));
        } catch (Exception e) {}
        // Outside the try, so a caught parse error still ends the refresh.
        owner.fragment.refreshView.onRefreshComplete();
    }
}
