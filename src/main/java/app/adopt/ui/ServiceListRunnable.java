/*
 * Runs on the UI thread with the service list response. When return_code is 1000, it appends
 * cat_list to the fragment's services and notifies the adapter. Otherwise it shows return_info as
 * a toast.
 */
package app.adopt.ui;

import com.dravodor.mobile.bean.ServiceCat;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ServiceListRunnable implements Runnable {
    public final ServiceListCallback owner;
    public final String json;

    public ServiceListRunnable(ServiceListCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(this.json);
            int state = json.getInt("return_code");
            if (state == 1000) {
                List<ServiceCat> listData = JsonUtil.parseList(new JSONObject(json.getString("data")).getString("cat_list"), new ServiceCat());
                if (listData.size() > 0) {
                    this.owner.fragment.services.addAll(listData);
                    // lastId takes the weight of the last item, and the next loadServices sends it
                    // as last_id. An empty page keeps the old value.
                    this.owner.fragment.lastId = this.owner.fragment.services.get(this.owner.fragment.services.size() - 1).getWeight();
                }
                this.owner.fragment.serviceAdapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(this.owner.fragment.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Reached even after an exception, so the pull-to-refresh state ends on every path.
        this.owner.fragment.refreshLayout.onRefreshComplete();
    }
}
