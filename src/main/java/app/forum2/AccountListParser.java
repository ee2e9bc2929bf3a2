/*
 * Runs on the UI thread to turn an account list reply into rows: it appends a page to the
 * fragment's accounts, advances the paging cursor, toggles the empty layout and notifies the
 * adapter.
 */
package app.forum2;

import android.view.View;

import com.dravodor.mobile.bean.AccountBook;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class AccountListParser implements Runnable {
    public final AccountListCallback callback;
    public final String json;

    public AccountListParser(AccountListCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }
    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only a return_code of 1000 is parsed; any other code shows return_info as a toast.
            if(jsonObject.getInt("return_code") == 1000) {
                JSONObject jData = new JSONObject(jsonObject.getString("data"));
                List<AccountBook> rows = JsonUtil.parseList(jData.getString("account_list"), new AccountBook());
                // A cursor of 0 means this reply is a first page, so any rows left from earlier
                // are dropped before appending.
                if(callback.fragment.lastDateStamp == 0) {
                    callback.fragment.accounts.clear();
                }
                if(rows.size() > 0) {
                    callback.fragment.accounts.addAll(rows);
                    // The cursor moves to the last row's happen date stamp, and the next pull-up
                    // continues from it; an empty page leaves the cursor unchanged.
                    callback.fragment.lastDateStamp = rows.get(rows.size() - 1).getHappen_date_stamp();
                }
                // The empty layout appears only while no month has been picked (year still -1),
                // the cursor is still 0 and the list is empty; once a month is chosen, an empty
                // month hides it instead.
                if(callback.fragment.lastDateStamp == 0 && callback.fragment.year == -1 && callback.fragment.accounts.size() == 0) {
                    callback.fragment.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    callback.fragment.emptyLayout.setVisibility(View.GONE);
                }
                callback.fragment.accountAdapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(callback.fragment.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {

        }
        // Reached after success, an error code or an exception alike, so the refresh indicator
        // always stops.
        callback.fragment.refreshLayout.onRefreshComplete();
    }
}
