package app.breeder.list;

import com.dravodor.mobile.bean.PetbuyInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Runs on the UI thread: parses one page of purchases, appends it and advances the cursor.
 */
public class PetbuyNoteResponseTask implements Runnable {

    public final PetbuyNoteCallback callback;
    public final String response;

    public PetbuyNoteResponseTask(PetbuyNoteCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("return_code");
            // 1000 is the only code treated as success; any other shows return_info as a toast.
            if (code == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));

                List<PetbuyInfo> list = JsonUtil.parseList(data.getString("petbuy_list"), new PetbuyInfo());
                callback.fragment.items.addAll(list);
                callback.fragment.adapter.notifyDataSetChanged();
                // The cursor becomes the pid of the last loaded row; with no rows at all lastId
                // keeps its value.
                if (callback.fragment.items.size() > 0) {
                    callback.fragment.lastId = callback.fragment.items.get(callback.fragment.items.size() - 1).getPid();
                }
            } else {
                String message = json.getString("return_info");
                UiUtil.showToast(callback.fragment.context, message);
            }
        } catch (Exception e) {
        }
        // Always ends the refresh animation, also after a parse error or failure code.
        callback.fragment.scrollView.onRefreshComplete();
    }
}
