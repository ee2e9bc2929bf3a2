/*
 * Parses a parent-list response on the UI thread and appends the parents to the parent list
 * activity. The data field is a JSON string that is parsed again to reach parent_list. A
 * return_code of 1000 takes this path; other codes show return_info. The refresh spinner ends
 * whatever happens, including when parsing throws.
 */
package app.lanradex.listeners;

import com.dravodor.mobile.bean.PetParent;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class ParentListLoadSuccessTask implements Runnable {
    public final ParentListResponseCallback owner;
    public final String response;

    public ParentListLoadSuccessTask(ParentListResponseCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                List<PetParent> list = JsonUtil.parseList(data.getString("parent_list"), new PetParent());
                // Appends even an empty page, which then leaves both the list and lastId as they
                // were.
                owner.activity.parentList.addAll(list);
                owner.activity.adapter.notifyDataSetChanged();
                if (owner.activity.parentList.size() > 0) {
                    // lastId takes the pid of the final parent in the list. For example, pids 12,
                    // 8 and 2 give a lastId of 2.
                    owner.activity.lastId = owner.activity.parentList.get(owner.activity.parentList.size() - 1).getPid();
                }
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
        owner.activity.scrollView.onRefreshComplete();
    }
}
