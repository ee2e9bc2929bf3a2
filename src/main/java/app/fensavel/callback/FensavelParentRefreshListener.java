package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelParentProfileActivity;

import d.i.a.a.m;

/**
 * Handler that reloads parent details on refresh.
 */
public class FensavelParentRefreshListener implements
		m.e_2<ScrollView> {

	public final FensavelParentProfileActivity activity;

	public FensavelParentRefreshListener(FensavelParentProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(m<ScrollView> refreshView) {

	}

	/**
	 * Only b reloads the profile; a is left empty.
	 */
	@Override
	public void b(m<ScrollView> refreshView) {
		FensavelParentProfileActivity.reloadProfile(activity);
	}

}
