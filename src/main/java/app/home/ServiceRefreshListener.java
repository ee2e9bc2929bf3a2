/*
 * Reloads the service list when the services scroll view is pulled down; pull-up does nothing, and
 * ServiceFragment enables only the pull-down gesture.
 */
package app.home;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ServiceRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
  public final ServiceFragment fragment;

  public ServiceRefreshListener(ServiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    // Do nothing
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    ServiceFragment.reloadServices(fragment);
  }
}
