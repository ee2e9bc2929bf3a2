/*
 * Both pull directions call ProtectGuideActivity.reloadGuides. The activity's guides list and
 * adapter are shared with GuideListTask, which appends whatever the reload returns.
 */
package app.mall.products;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.protect.ProtectGuideActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh for guides: pulling down clears the list before reloading, pulling up reloads
 * and appends.
 */
public class GuideRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
   public final ProtectGuideActivity activity;

   public GuideRefreshListener(ProtectGuideActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
      ProtectGuideActivity.reloadGuides(this.activity);
   }

   @Override
   public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
      this.activity.guides.clear();
      // Notifying right after clear keeps the adapter from showing rows that no longer exist while
      // the reload is pending.
      this.activity.adapter.notifyDataSetChanged();
      ProtectGuideActivity.reloadGuides(this.activity);
   }
}
