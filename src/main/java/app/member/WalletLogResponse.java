/*
 * Appends one page of wallet-log entries to WalletLogActivity on the UI thread and records the
 * last entry's id. An empty page shows the empty view when nothing has been loaded yet, or a
 * no-more-data toast otherwise. The list's refresh state ends on every path.
 */
package app.member;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.member.WalletLogActivity;
import com.dravodor.mobile.bean.WalletLog;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class WalletLogResponse implements Runnable {

    public final WalletLogCallback callback;
    public final String body;

    public WalletLogResponse(WalletLogCallback c, String b) {
        callback = c;
        body     = b;
    }

    @Override
    public void run() {
        WalletLogActivity activity = callback.activity;
        try {
            JSONObject json = new JSONObject(body);
            int code        = json.getInt("return_code");
            if (code == 1000) {
                JSONObject  data    = new JSONObject(json.getString("data"));
                List<WalletLog> list  = JsonUtil.parseList(data.getString("log_list"), new WalletLog());
                if (list.size() > 0) {
                    activity.logs.addAll(list);
                    // lastId takes the lid of this page's last item; for a page of three entries
                    // it is the third entry's lid.
                    activity.lastId     = list.get(list.size() - 1).getLid();
                    activity.logAdapter.notifyDataSetChanged();
                } else {
                    // If logs is still empty, the list is replaced by the empty view; if entries
                    // are already shown, an empty page only produces a toast and the list stays as
                    // it is.
                    if (activity.logs.size() == 0) {
                        activity.emptyView.setVisibility(View.VISIBLE);
                        activity.logList.setVisibility(View.GONE);
                        activity.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "暂无账单记录");
                    } else {
                        UiUtil.showToastResource(activity.context, R.string.no_more_data);
                    }
                }
            } else {
                UiUtil.showToast(activity.context, json.getString("return_info"));
            }
        } catch (Exception ex) {
        }
        // Sits outside the try, so a parse error or an error code still ends the pull-to-refresh
        // state.
        activity.logList.onRefreshComplete();
    }
}
