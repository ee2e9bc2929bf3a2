/*
 * Applies a page detail response on the UI thread. With return_code 1000 it parses
 * data.detail_list and, if that list is non-empty, replaces the fragment's details; other codes
 * show return_info as a toast.
 */
package app.home;

import com.dravodor.mobile.bean.NodeDetail;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class PetLevelUpdater implements Runnable {
    public final String response;
    public final PetLevelCallback callback;

    public PetLevelUpdater(PetLevelCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("return_code");
            if (code == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));

                List<NodeDetail> details = JsonUtil.parseList(data.getString("detail_list"), new NodeDetail());
                // An empty detail_list leaves the current rows in place instead of clearing them.
                if (details.size() > 0) {
                    // Cleared before adding, so a refresh replaces the rows rather than
                    // duplicating them.
                    callback.fragment.details.clear();
                    callback.fragment.details.addAll(details);
                    callback.fragment.adapter.notifyDataSetChanged();
                }
            } else {
                UiUtil.showToast(callback.fragment.activity, json.getString("return_info"));
            }
        } catch (Exception e) {

        }
        // Stopped after success, an error code or a caught exception alike.
        callback.fragment.refreshView.onRefreshComplete();
    }
}
