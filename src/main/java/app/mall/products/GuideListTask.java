/*
 * Appends the guides from a successful response to the activity's guides list and refreshes its
 * adapter. Results are only added, never replaced, so showing a fresh list depends on
 * GuideRefreshListener clearing guides first.
 */
package app.mall.products;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;

import com.dravodor.mobile.bean.CommunityGuide;

public class GuideListTask implements Runnable {
   public final GuideCallback owner;
   public final String json;

   public GuideListTask(GuideCallback owner, String json) {
      this.owner = owner;
      this.json = json;
   }

   @Override
   public void run() {
      JSONObject response;
      try {
         response = new JSONObject(this.json);
      } catch (Exception e) {
         this.owner.activity.scrollView.onRefreshComplete();
         return;
      }

      try {
         if (response.getInt("return_code") == 1000) {
            // data is a JSON string whose guide_list field is handed to JsonUtil.parseList
            // together with a new CommunityGuide instance.
            List list = JsonUtil.parseList((new JSONObject(response.getString("data"))).getString("guide_list"), new CommunityGuide());
            this.owner.activity.guides.addAll(list);
            this.owner.activity.adapter.notifyDataSetChanged();
         }
      } catch (Exception e) {
      }

      // Reached after success, a non-1000 code or a swallowed error alike. Only unparsable JSON
      // returns earlier, and it stops the indicator itself.
      this.owner.activity.scrollView.onRefreshComplete();
   }
}
