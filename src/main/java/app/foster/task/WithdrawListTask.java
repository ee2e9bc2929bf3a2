/*
 * Applies a withdrawal list response on the UI thread. On return_code 1000 it parses
 * data.withdraw_list and appends the rows to the activity's withdraws, then refreshes the adapter.
 * Otherwise it toasts return_info.
 */
package app.foster.task;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Withdraw;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;

import static app.util.UiUtil.showToast;
import static app.util.UiUtil.showToastResource;

public class WithdrawListTask implements Runnable {
    public final WithdrawListCallback callback;
    public final String response;

    public WithdrawListTask(WithdrawListCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                List<Withdraw> withdraws = JsonUtil.parseList(data.getString("withdraw_list"), new Withdraw());
                // An empty result leaves the list unchanged and shows no_more_data, which is how a
                // page past the end is reported.
                if (withdraws.size() > 0) {
                    callback.activity.withdraws.addAll(withdraws);
                    callback.activity.adapter.notifyDataSetChanged();
                } else {
                    showToastResource(callback.activity.context, R.string.no_more_data);
                }
            } else {
                showToast(callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {

        }
        // Sits outside the try so the pull-to-refresh state ends on success, refusal and parse
        // errors alike.
        callback.activity.listView.onRefreshComplete();
    }
}
