package app.home;

import android.widget.ScrollView;

import d.i.a.a.m;

public class ServiceRefreshListener implements m.e_2<ScrollView> {
  public final ServiceFragment fragment;

  public ServiceRefreshListener(ServiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(m<ScrollView> refreshView) {
    // Do nothing
  }

  @Override
  public void b(m<ScrollView> refreshView) {
    ServiceFragment.reloadServices(fragment);
  }
}
