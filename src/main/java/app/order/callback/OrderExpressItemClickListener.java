/*
 * Loads express details when an express row of the order is tapped. It sends the oeid of the
 * express at the tapped position to OrderDetailActivity.loadExpressInfo.
 */
package app.order.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.order.OrderDetailActivity;
import com.dravodor.mobile.bean.OrderExpress;

import java.util.HashMap;

public class OrderExpressItemClickListener implements AdapterView.OnItemClickListener {
    public final OrderDetailActivity activity;

    public OrderExpressItemClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        HashMap<String, String> params = new HashMap<>();
        // The tapped position indexes the order's express list directly, so the list's row order
        // must match it. The id is sent as the "oeid" string parameter.
        params.put("oeid", activity.order.getExpress_list().get(i).getOeid() + "");
        OrderDetailActivity.loadExpressInfo(activity, params);
    }
}
