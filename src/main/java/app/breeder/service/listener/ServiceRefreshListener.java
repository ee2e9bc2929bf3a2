package app.breeder.service.listener;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.service.BreederServiceActivity;

import d.i.a.a.m;

/**
 * Refresh listener for the service page.
 */
public class ServiceRefreshListener implements m.e_2<ScrollView> {

	public final BreederServiceActivity activity;

	public ServiceRefreshListener(BreederServiceActivity activity) {
		this.activity = activity;
	}

	/**
	 * Left empty; only b ends the refresh, by calling refreshView.f() without loading anything.
	 */
	@Override
	public void a(m<ScrollView> refreshView) {

	}

	@Override
	public void b(m<ScrollView> refreshView) {
		activity.refreshView.f();
	}

}
