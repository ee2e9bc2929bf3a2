/*
 * Applies a detail response on the UI thread. It replaces the activity's details list with the
 * parsed BreederDetailConfig entries and notifies the adapter.
 */
package app.fensavel.callback;

import com.dravodor.mobile.bean.BreederDetailConfig;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class DetailSuccessTask implements Runnable {

    public final DetailResponseCallback owner;
    public final String response;


    public DetailSuccessTask(DetailResponseCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject resp = new JSONObject(response);
            int returnCode = resp.getInt("return_code");
            // When return_code is 1000 the list is replaced; any other code toasts return_info.
            if (returnCode == 1000) {
                JSONObject data = new JSONObject(resp.getString("data"));
                List<BreederDetailConfig> details = JsonUtil.parseList(data.getString("detail_list"), new BreederDetailConfig());
                // parseList runs before clear, so a parse failure leaves the old details in place.
                // On success the whole list is replaced rather than appended.
                owner.activity.details.clear();
                owner.activity.details.addAll(details);
                owner.activity.detailAdapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(owner.activity.context, resp.getString("return_info"));
            }
        } catch (Exception e) {
            // NOP
        }
        // Ends the refresh after success, a server error or any caught Exception.
        owner.activity.refreshScroll.onRefreshComplete();
    }

}
