/*
 * Parses a batch-list response on the UI thread and appends the parsed batches to the activity's
 * list. It then notifies the adapter and records the last batch's bid in lastId.
 */
package app.fensavel.callback;

import com.dravodor.mobile.bean.PetBatch;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class BatchListSuccessTask implements Runnable {

    public final BatchListResponseCallback owner;
    public final String response;


    public BatchListSuccessTask(BatchListResponseCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject resp = new JSONObject(response);
            int returnCode = resp.getInt("return_code");
            // When return_code equals 1000 the data branch runs; any other value only shows
            // return_info as a toast.
            if (returnCode == 1000) {
                JSONObject data = new JSONObject(resp.getString("data"));
                List<PetBatch> batches = JsonUtil.parseList(data.getString("batch_list"), new PetBatch());
                // Batches are appended and never cleared here, so earlier results stay in the list
                // ahead of the new ones.
                owner.activity.batches.addAll(batches);
                owner.activity.batchAdapter.notifyDataSetChanged();
                // The size check keeps get(size - 1) from throwing on an empty list; in that case
                // lastId keeps its previous value.
                if (owner.activity.batches.size() > 0) {
                    owner.activity.lastId = owner.activity.batches.get(owner.activity.batches.size() - 1).getBid();
                }
            } else {
                UiUtil.showToast(owner.activity.context, resp.getString("return_info"));
            }
        } catch (Exception e) {
            // NOP
        }
        // Runs after both branches and after any caught Exception, so the refresh indicator is
        // released even when parsing fails.
        owner.activity.refreshScroll.onRefreshComplete();
    }

}
