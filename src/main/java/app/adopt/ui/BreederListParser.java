/*
 * Runs on the UI thread with a breeder-list response. When return_code is 1000 it appends the
 * parsed breeders to the owning fragment's list and calls refreshList; any other code shows
 * return_info as a toast.
 */
package app.adopt.ui;

import com.dravodor.mobile.bean.BreederInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class BreederListParser implements Runnable {
    public final FensavelListCallback owner;
    public final String json;

    public BreederListParser(FensavelListCallback fensavelListCallback, String str) {
        this.owner = fensavelListCallback;
        this.json = str;
    }

    @Override
    public void run() {
        try {
            JSONObject jSONObject = new JSONObject(this.json);
            if (jSONObject.getInt("return_code") == 1000) {
                // The data field holds a JSON string, so it is parsed a second time before
                // breeder_list is read. The BreederInfo instance is the element template passed to
                // JsonUtil.parseList.
                List parseList = JsonUtil.parseList(new JSONObject(jSONObject.getString("data")).getString("breeder_list"), new BreederInfo());
                // The adapter is notified only when breeders arrived, but refreshList runs after
                // every 1000 response, including an empty page.
                if (parseList.size() > 0) {
                    this.owner.fragment.breeders.addAll(parseList);
                    this.owner.fragment.adapter.notifyDataSetChanged();
                }
                FensavelListFragment.refreshList(this.owner.fragment);
                return;
            }
            // Malformed JSON or a missing key lands in the catch below, which ends the task
            // without a toast or any list change.
            UiUtil.showToast(this.owner.fragment.context, jSONObject.getString("return_info"));
        } catch (Exception e) {
        }
    }
}
