/*
 * With return_code 1000, reads weixin_img from the string-encoded data object, stores it in the
 * activity's imageUrl and has Glide load ImageUrls.thumbUrl of it into imageView. Other codes only
 * hide loading.
 */
package app.mall.products;

import org.json.JSONObject;

import com.bumptech.glide.Glide;
import app.util.ImageUrls;

public class WeixinImageTask implements Runnable {
   public final WeixinCallback owner;
   public final String json;

   public WeixinImageTask(WeixinCallback owner, String json) {
      this.owner = owner;
      this.json = json;
   }

   @Override
   public void run() {
      JSONObject response;
      try {
         response = new JSONObject(this.json);
      } catch (Exception e) {
         this.owner.activity.hideLoading();
         return;
      }

      try {
         if (response.getInt("return_code") == 1000) {
            JSONObject data = new JSONObject(response.getString("data"));
            // The raw value is kept in imageUrl, while the view is given ImageUrls.thumbUrl's form
            // of it.
            this.owner.activity.imageUrl = data.getString("weixin_img");
            Glide.with(this.owner.activity.context).load(ImageUrls.thumbUrl(this.owner.activity.imageUrl)).into(this.owner.activity.imageView);
         }
      } catch (Exception e) {
      }

      // Called on every path that passes parsing, including swallowed errors; unparsable JSON
      // hides loading itself before returning.
      this.owner.activity.hideLoading();
   }
}
