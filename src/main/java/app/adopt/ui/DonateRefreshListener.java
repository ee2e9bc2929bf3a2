package app.adopt.ui;

import android.widget.ScrollView;

import d.i.a.a.m;

/**
 * Pull Refresh Listener
 *
 */
public class DonateRefreshListener implements m.e_2<ScrollView> {
	public final FensavelFragment owner;
	
	public DonateRefreshListener(FensavelFragment owner) {
		this.owner = owner;
	}

	@Override
	public void a(m<ScrollView> refreshView) {
	}

	@Override
	public void b(m<ScrollView> refreshView) {
		// load data
		FensavelFragment.refreshFensavel(owner);
	}
}
