package app.mall.products;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.protect.ProtectGuideActivity;

import app.refresh.pull.widget.PullToRefreshView;

/**
 * Pull-to-refresh for guides: pulling up clears the list before reloading, pulling down reloads
 * and appends.
 */
public class GuideRefreshListener implements PullToRefreshView.OnRefreshListener<ScrollView> {
   public final ProtectGuideActivity activity;

   public GuideRefreshListener(ProtectGuideActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPullDownToRefresh(PullToRefreshView<ScrollView> view) {
      ProtectGuideActivity.reloadGuides(this.activity);
   }

   @Override
   public void onPullUpToRefresh(PullToRefreshView<ScrollView> view) {
      // Clearing first prevents the reload from duplicating the entries already shown.
      this.activity.guides.clear();
      ProtectGuideActivity.reloadGuides(this.activity);
   }
}
