/*
 * Both pull directions call ProtectHospitalActivity.reloadHospitals. Pull-up leaves hospitals and
 * lastId as HospitalListTask last set them.
 */
package app.mall.products;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.protect.ProtectHospitalActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh for hospitals: pulling down resets the list and paging cursor to 0 before
 * reloading.
 */
public class HospitalRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
   public final ProtectHospitalActivity activity;

   public HospitalRefreshListener(ProtectHospitalActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
      ProtectHospitalActivity.reloadHospitals(this.activity);
   }

   @Override
   public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
      // With hospitals emptied, an empty reply to this reload shows the empty view rather than the
      // no-more-data toast.
      this.activity.hospitals.clear();
      this.activity.adapter.notifyDataSetChanged();
      this.activity.lastId = 0;
      ProtectHospitalActivity.reloadHospitals(this.activity);
   }
}
