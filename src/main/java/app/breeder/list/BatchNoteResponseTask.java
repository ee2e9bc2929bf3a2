/*
 * Applies a batch-list response on the UI thread. Return_code 1000 appends the parsed PetBatch
 * rows and moves lastId to the last row's bid, any other code toasts return_info, and the refresh
 * always ends.
 */
package app.breeder.list;

import com.dravodor.mobile.bean.PetBatch;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class BatchNoteResponseTask implements Runnable {

    public final BatchNoteCallback owner;

    public final String json;
    public BatchNoteResponseTask(BatchNoteCallback callback, String json) {
        owner = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                String items = new JSONObject(result.getString("data")).getString("batch_list");
                List<PetBatch> list = JsonUtil.parseList(items, new PetBatch());
                owner.fragment.items.addAll(list);
                owner.fragment.adapter.notifyDataSetChanged();
                // Example: rows with bids 12, 9, 5 leave lastId at 5; when items stays empty,
                // lastId keeps its old value.
                if(owner.fragment.items.size() > 0)
                    owner.fragment.lastId = owner.fragment.items.get(owner.fragment.items.size()-1).getBid();
            } else
                UiUtil.showToast(owner.fragment.context, result.getString("return_info"));
        } catch (Exception e) {}
        // Kept outside the try, so bad JSON or a missing key, whose exception is caught and
        // dropped, still stops the spinner.
        owner.fragment.scrollView.onRefreshComplete();
    }
}
