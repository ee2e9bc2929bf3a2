/*
 * Runs on the UI thread to apply a statistics reply: it shows the month's total expense and
 * replaces the per-type rows behind staticsAdapter.
 */
package app.forum2;

import com.dravodor.mobile.bean.AccountBookStatics;

import java.util.List;

import org.json.JSONObject;

import app.format.PriceFormatter;
import app.util.JsonUtil;
import app.util.UiUtil;

public class StaticsParser implements Runnable {
    public final StaticsCallback callback;
    public final String json;

    public StaticsParser(StaticsCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if(jsonObject.getInt("return_code") == 1000) {
                JSONObject jData = new JSONObject(jsonObject.getString("data"));
                // total_expense is read as a double and shown through PriceFormatter.format.
                callback.fragment.accountText.setText(PriceFormatter.format(jData.getDouble("total_expense")));
                List<AccountBookStatics> rows = JsonUtil.parseList(jData.getString("type_list"), new AccountBookStatics());
                // Clearing first makes each reply replace the rows; a null or empty type_list
                // leaves the tab empty.
                callback.fragment.statics.clear();
                if(null != rows && rows.size() >0) {
                    callback.fragment.statics.addAll(rows);
                }
                callback.fragment.staticsAdapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(callback.fragment.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {

        }
    }
}
