package app.home;

import android.widget.ScrollView;

import d.i.a.a.m;

public class OrderRefreshListener implements m.e_2<ScrollView> {
  public final OrderFragment fragment;

  public OrderRefreshListener(OrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(m<ScrollView> refreshView) {
    OrderFragment.triggerFetch(fragment);
  }

  @Override
  public void b(m<ScrollView> refreshView) {
    fragment.orders.clear();
    fragment.lastId = 0;
    OrderFragment.triggerFetch(fragment);
  }
}
