/*
 * Connects the orders scroll view's pull gestures to OrderFragment.triggerFetch; pull-up fetches
 * with the fragment's state unchanged.
 */
package app.home;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
  public final OrderFragment fragment;

  public OrderRefreshListener(OrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    OrderFragment.triggerFetch(fragment);
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    // Pull-down first empties orders, redraws the adapter and sets lastId to 0, all before the
    // fetch runs.
    fragment.orders.clear();
    fragment.adapter.notifyDataSetChanged();
    fragment.lastId = 0;
    OrderFragment.triggerFetch(fragment);
  }
}
