/*
 * Parses the service detail reply into ServiceDetailActivity. It sets serviceInfo and shareBean,
 * replaces the three lists nodeDetails, attentions and serviceOptions, and then calls fillViews. A
 * code other than 1000 shows return_info. The pull-to-refresh is completed in every case.
 */
package app.service.booking;

import com.dravodor.mobile.activity.service.ServiceDetailActivity;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.ServiceAttention;
import com.dravodor.mobile.bean.ServiceInfo;
import com.dravodor.mobile.bean.ServiceOption;
import com.dravodor.mobile.bean.ShareBean;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 解析详情数据
 */
public class ServiceDetailParseTask implements Runnable {
    public final ServiceDetailCallback owner;
    public final String json;

    public ServiceDetailParseTask(ServiceDetailCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);

            int returnCode = result.getInt("return_code");
            if (returnCode == 1000) {
                // Each getString below throws on a missing key, which jumps to the catch. For
                // example, without share, serviceInfo is already replaced but the lists and views
                // stay as before.
                JSONObject data = new JSONObject(result.getString("data"));

                owner.activity.serviceInfo = JsonUtil.parseObject(data.getString("service_info"), new ServiceInfo());
                owner.activity.shareBean = JsonUtil.parseObject(data.getString("share"), new ShareBean());

                List<NodeDetail> nodeDetails = JsonUtil.parseList(data.getString("detail_list"), new NodeDetail());
                // A null list leaves the previous contents untouched. Otherwise the list is
                // cleared and refilled in place, so the activity keeps the same list object. The
                // two lists below follow the same rule.
                if (nodeDetails != null) {
                    owner.activity.nodeDetails.clear();
                    owner.activity.nodeDetails.addAll(nodeDetails);
                }

                List<ServiceAttention> serviceAttentions = JsonUtil.parseList(data.getString("attention_list"), new ServiceAttention());
                if (serviceAttentions != null) {
                    owner.activity.attentions.clear();
                    owner.activity.attentions.addAll(serviceAttentions);
                }

                List<ServiceOption> serviceOptions = JsonUtil.parseList(data.getString("option_list"), new ServiceOption());
                if (serviceOptions != null) {
                    owner.activity.serviceOptions.clear();
                    owner.activity.serviceOptions.addAll(serviceOptions);
                }

                // Views are filled only after all fields and lists have been updated, so they show
                // one consistent reply.
                ServiceDetailActivity.fillViews(owner.activity);
            } else {
                // 失败
                String message = result.getString("return_info");
                UiUtil.showToast(owner.activity.context, message);
            }
        } catch (Exception e) {
        }
        // Outside the try, so the refresh ends after success, after an error code, and after a
        // swallowed parse exception.
        owner.activity.refreshScrollView.onRefreshComplete();
    }
}
