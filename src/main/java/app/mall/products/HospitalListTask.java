/*
 * Merges one page of hospitals into ProtectHospitalActivity on the UI thread, keeping its paging
 * cursor and empty state in step. A non-empty page is appended and its last hid becomes lastId. An
 * empty page shows the empty view when nothing was loaded yet, and a no-more-data toast otherwise.
 * Non-1000 codes toast return_info.
 */
package app.mall.products;

import android.view.View;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.protect.ProtectHospitalActivity;
import com.dravodor.mobile.bean.CommunityHospital;

public class HospitalListTask implements Runnable {
   public final HospitalCallback owner;
   public final String json;

   public HospitalListTask(HospitalCallback owner, String json) {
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

      List list;
      try {
         if (response.getInt("return_code") == 1000) {
            list = JsonUtil.parseList((new JSONObject(response.getString("data"))).getString("hospital_list"), new CommunityHospital());
            // Example: a first page with hids 5, 9 and 12 leaves three hospitals and lastId 12. A
            // following empty page then finds hospitals non-empty and gives the no-more-data
            // toast.
            if (list.size() > 0) {
               this.owner.activity.hospitals.addAll(list);
               ProtectHospitalActivity hospitalActivity = this.owner.activity;
               // the last hospital id is the paging cursor for the next load
               int lastHid = ((CommunityHospital)list.get(list.size() - 1)).getHid();
               hospitalActivity.lastId = lastHid;
            } else if (this.owner.activity.hospitals.size() == 0) {
               this.owner.activity.emptyView.setVisibility(View.VISIBLE);
               this.owner.activity.hospitalList.setVisibility(View.GONE);
            } else {
               UiUtil.showToastResource(this.owner.activity.context, R.string.no_more_data);
            }

            // The adapter is refreshed in all three branches, including the one that switches to
            // the empty view.
            this.owner.activity.adapter.notifyDataSetChanged();
         } else {
            UiUtil.showToast(this.owner.activity.context, response.getString("return_info"));
         }
      } catch (Exception e) {
      }

      // Runs after every outcome except unparsable JSON, which stops the indicator itself at the
      // top.
      this.owner.activity.scrollView.onRefreshComplete();
   }
}
