/*
 * Runs on the UI thread with the introduction response and writes it into the fragment held by the
 * callback. When return_code is 1000, the nested data object is read, and the views, the image
 * list and weixinImageUrl are updated. Any other code shows return_info as a toast.
 */
package app.adopt.ui;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ImageUrls;
import app.util.UiUtil;

public class FensavelInfoRunnable implements Runnable {
    public final FensavelIntroCallback owner;
    public final String json;

    public FensavelInfoRunnable(FensavelIntroCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        // Any missing key or wrong type throws, and the empty catch ends the run quietly. Updates
        // made before that point stay in place.
        try {
            JSONObject json = new JSONObject(this.json);
            int state = json.getInt("return_code");
            if (state == 1000) {
                // data arrives as a string holding JSON, so it is parsed a second time.
                JSONObject jsonData = new JSONObject(json.getString("data"));
                // Stored before the thumbnail loads, so a later downloadImage fetches this same
                // image.
                this.owner.fragment.weixinImageUrl = jsonData.getString("weixin_img");
                com.bumptech.glide.Glide.with(this.owner.fragment.context).load(ImageUrls.thumbUrl(this.owner.fragment.weixinImageUrl)).into(this.owner.fragment.weixinImage);
                this.owner.fragment.titleText.setText(jsonData.getString("top_des"));
                // Cleared and refilled in place so the adapter's list stays the same object. Each
                // entry is cast to String, so a non-string element throws.
                this.owner.fragment.imageList.clear();
                JSONArray imgList = jsonData.getJSONArray("img_list");
                for (int i = 0; i < imgList.length(); i++) {
                    this.owner.fragment.imageList.add((String) imgList.get(i));
                }
                this.owner.fragment.imageAdapter.notifyDataSetChanged();
                this.owner.fragment.dataLayout.setVisibility(View.VISIBLE);
                this.owner.fragment.introText.setText(jsonData.getString("intro_des"));
                // Ints are turned into text with + "" because setText with an int would be read as
                // a string resource id.
                this.owner.fragment.protectDayText.setText(jsonData.getInt("protect_day") + "");
                this.owner.fragment.dateText.setText("" + jsonData.getString("deadline_date"));
                this.owner.fragment.priceText.setText(jsonData.getString("intro_price"));
                this.owner.fragment.parentCountView.setText(jsonData.getInt("count_parent") + "");
                this.owner.fragment.sellCountView.setText(jsonData.getInt("count_sell") + "");
                this.owner.fragment.dayCountText.setText(jsonData.getInt("count_day") + "");
                this.owner.fragment.areaCountText.setText(jsonData.getInt("count_area") + "");
                return;
            }
            UiUtil.showToast(this.owner.fragment.context, json.getString("return_info"));
        } catch (Exception e) {
        }
    }
}
