/*
 * Applies a pet-parent list response on the UI thread. Return_code 1000 parses pet_list into
 * PetParent rows, replaces or extends items depending on lastId, and moves lastId to the last
 * row's pid; any other code toasts return_info.
 */
package app.breeder.list;

import com.dravodor.mobile.bean.PetParent;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PetParentResponseTask implements Runnable {

    public final PetParentCallback owner;

    public final String json;
    public PetParentResponseTask(PetParentCallback callback, String json) {
        owner = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                String items = new JSONObject(result.getString("data")).getString("pet_list");
                List<PetParent> list = JsonUtil.parseList(items, new PetParent());
                // A lastId of 0 marks a first-page load, which replaces the list; a later page is
                // appended to it.
                if (owner.fragment.lastId == 0)
                    owner.fragment.items.clear();
                owner.fragment.items.addAll(list);
                owner.fragment.adapter.notifyDataSetChanged();
                // For example, pids 40, 33, 21 leave lastId at 21; an empty first page keeps it at
                // 0, so the next reply again replaces the list.
                if(owner.fragment.items.size() > 0)
                    owner.fragment.lastId = owner.fragment.items.get(owner.fragment.items.size()-1).getPid();
            } else
                UiUtil.showToast(owner.fragment.context, result.getString("return_info"));
        } catch (Exception e) {}
        // Outside the try, so a caught parse error still stops the spinner.
        owner.fragment.refreshView.onRefreshComplete();
    }
}
