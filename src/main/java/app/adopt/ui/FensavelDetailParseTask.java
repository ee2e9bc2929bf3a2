/*
 * Handles a detail response on the UI thread. When return_code is 1000 it writes the fields of the
 * nested data object into the owning fragment's views; any other code shows return_info as a
 * toast. The image URL is stored on the fragment, and its thumbnail form is loaded through Glide.
 * The description image list is rebuilt in place before its adapter is notified. A JSON error
 * stops the remaining view updates, and the catch drops it silently.
 */
package app.adopt.ui;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ImageUrls;
import app.util.UiUtil;

import com.bumptech.glide.Glide;

/**
 * Fills the contact, image and statistics views from the response to a LanraDexCallback request.
 */
public class FensavelDetailParseTask implements Runnable {
    public final LanraDexCallback owner;
    public final String json;

    public FensavelDetailParseTask(LanraDexCallback lanraDexCallback, String str) {
        this.owner = lanraDexCallback;
        this.json = str;
    }

    @Override
    public void run() {
        try {
            JSONObject jSONObject = new JSONObject(this.json);
            if (jSONObject.getInt("return_code") == 1000) {
                JSONObject jSONObject2 = new JSONObject(jSONObject.getString("data"));
                // The stored value is the URL as received, while the view gets only the
                // ImageUrls.thumbUrl form.
                this.owner.fragment.imageUrl = jSONObject2.getString("weixin_img");
                Glide.with(this.owner.fragment.context).load(ImageUrls.thumbUrl(this.owner.fragment.imageUrl)).into(this.owner.fragment.weixinImage);
                this.owner.fragment.contactDesText.setText(jSONObject2.getString("top_des"));
                // Clearing first makes a repeated response replace the description images rather
                // than append to them. Each array element is cast to String, so a non-string
                // element throws and skips the updates after it.
                this.owner.fragment.items.clear();
                JSONArray jSONArray = jSONObject2.getJSONArray("description_img");
                for (int i = 0; i < jSONArray.length(); i++) {
                    this.owner.fragment.items.add((String) jSONArray.get(i));
                }
                this.owner.fragment.adapter.notifyDataSetChanged();
                // The statistics block becomes visible only after a successful response and is
                // never hidden again here.
                this.owner.fragment.dataLayout.setVisibility(View.VISIBLE);
                this.owner.fragment.dateDesText.setText("截至" + jSONObject2.getString("deadline_date") + "，点击可查看具体信息");
                this.owner.fragment.parentCountText.setText(jSONObject2.getString("parent_count"));
                this.owner.fragment.sellCountText.setText(jSONObject2.getString("lanradex_count"));
                this.owner.fragment.feedbackCountText.setText(jSONObject2.getString("feedback_count"));
            } else {
                UiUtil.showToast(this.owner.fragment.context, jSONObject.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
