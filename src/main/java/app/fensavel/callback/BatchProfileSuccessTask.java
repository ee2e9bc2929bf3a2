/*
 * Applies a batch profile response on the UI thread. It parses the mother, father, batch and
 * breeder objects plus the petbuy list into the activity's fields. It then refreshes the petbuy
 * adapter and redraws the screen through refreshViews, and the refresh ends in every path.
 */
package app.fensavel.callback;

import com.dravodor.mobile.activity.fensavel.FensavelBatchProfileActivity;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.bean.PetBatch;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.bean.PetbuyInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class BatchProfileSuccessTask implements Runnable {

    public final BatchProfileResponseCallback owner;
    public final String response;


    public BatchProfileSuccessTask(BatchProfileResponseCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject resp = new JSONObject(response);
            int returnCode = resp.getInt("return_code");
            if (returnCode == 1000) {
                JSONObject data = new JSONObject(resp.getString("data"));
                // Each getString throws if its key is missing, which jumps to the catch. Fields
                // assigned before the failure keep their new values, and the later ones stay
                // unchanged.
                owner.activity.mother = JsonUtil.parseObject(data.getString("mother_info"), new PetParent());
                owner.activity.father = JsonUtil.parseObject(data.getString("father_info"), new PetParent());
                owner.activity.batch = JsonUtil.parseObject(data.getString("batch_info"), new PetBatch());
                owner.activity.breeder = JsonUtil.parseObject(data.getString("breeder_info"), new BreederInfo());
                List<PetbuyInfo> petbuys = JsonUtil.parseList(data.getString("petbuy_list"), new PetbuyInfo());
                // The list is cleared before the null and size check, so a null or empty
                // petbuy_list leaves no stale rows.
                owner.activity.petbuys.clear();
                if (petbuys != null && petbuys.size() > 0) {
                    owner.activity.petbuys.addAll(petbuys);
                }
                owner.activity.petbuyAdapter.notifyDataSetChanged();
                // refreshViews runs only after every field and the adapter are updated, so it
                // redraws from the complete new data.
                FensavelBatchProfileActivity.refreshViews(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, resp.getString("return_info"));
            }
        } catch (Exception e) {
            // NOP
        }
        // Releases the refresh after success, a server error or any caught Exception.
        owner.activity.refreshScroll.onRefreshComplete();
    }

}
