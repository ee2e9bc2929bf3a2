/*
 * Runs on the UI thread with a pet list response and applies it to the callback's fragment. When
 * return_code is 1000, the new page is appended, the cursor moves and the empty hints are updated.
 * Otherwise return_info is shown as a toast.
 */
package app.adopt.ui;

import android.view.View;

import com.dravodor.mobile.bean.PetInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PetListRunnable implements Runnable {
    public final PetBuyCallback owner;
    public final String json;

    public PetListRunnable(PetBuyCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(this.json);
            int state = json.getInt("return_code");
            if (state == 1000) {
                // This local pets holds only the new page; the fragment's pets holds the whole
                // list.
                List<PetInfo> pets = JsonUtil.parseList(new JSONObject(json.getString("data")).getString("pet_list"), new PetInfo());
                if (pets.size() > 0) {
                    this.owner.fragment.pets.addAll(pets);
                    // lastUpdatedTime becomes the updated time of the last pet in the list; a
                    // pull-down or a category change sets this cursor back to 0. An empty page
                    // leaves it unchanged.
                    this.owner.fragment.lastUpdatedTime = this.owner.fragment.pets.get(this.owner.fragment.pets.size() - 1).getUpdated_time();
                }
                this.owner.fragment.adapter.notifyDataSetChanged();
                if (this.owner.fragment.pets.size() == 0) {
                    this.owner.fragment.emptyCityLayout.setVisibility(View.VISIBLE);
                    this.owner.fragment.emptyMoreLayout.setVisibility(View.GONE);
                } else {
                    this.owner.fragment.emptyCityLayout.setVisibility(View.GONE);
                    // Checks the page size, not the total. A page of 7 shows emptyMoreLayout, a
                    // page of 10 hides it, and an empty page after earlier ones shows it.
                    if (pets.size() < 10) {
                        this.owner.fragment.emptyMoreLayout.setVisibility(View.VISIBLE);
                    } else {
                        this.owner.fragment.emptyMoreLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                UiUtil.showToast(this.owner.fragment.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // This call sits outside the try, so the refresh indicator stops even after an error code
        // or a parse failure.
        this.owner.fragment.refreshLayout.onRefreshComplete();
    }
}
