package app.mall.products;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.protect.ProtectHospitalActivity;

import app.refresh.pull.widget.PullToRefreshView;

/**
 * Pull-to-refresh for hospitals: pulling up resets the list and paging cursor to 0 before
 * reloading.
 */
public class HospitalRefreshListener implements PullToRefreshView.OnRefreshListener<ScrollView> {
   public final ProtectHospitalActivity activity;

   public HospitalRefreshListener(ProtectHospitalActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPullDownToRefresh(PullToRefreshView<ScrollView> view) {
      ProtectHospitalActivity.reloadHospitals(this.activity);
   }

   @Override
   public void onPullUpToRefresh(PullToRefreshView<ScrollView> view) {
      this.activity.hospitals.clear();
      // Cursor 0 restarts paging from the beginning; without it the reload would continue after
      // the old last id.
      this.activity.lastId = 0;
      ProtectHospitalActivity.reloadHospitals(this.activity);
   }
}
