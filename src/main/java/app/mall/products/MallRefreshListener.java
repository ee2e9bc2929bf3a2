/*
 * Both pull directions call ProtectMallActivity.invokeLoadProducts. Only pull-down resets lastId
 * and products; pull-up keeps the current cursor and rows.
 */
package app.mall.products;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.protect.ProtectMallActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh for mall products: pulling down resets the cursor to 0 and clears products before
 * reloading.
 */
public class MallRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
   public final ProtectMallActivity activity;

   public MallRefreshListener(ProtectMallActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
      ProtectMallActivity.invokeLoadProducts(this.activity);
   }

   @Override
   public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
      // lastId is zeroed before the load call, so any load it starts sees the reset cursor.
      this.activity.lastId = 0;
      this.activity.products.clear();
      this.activity.productAdapter.notifyDataSetChanged();
      ProtectMallActivity.invokeLoadProducts(this.activity);
   }
}
