package app.adopt.square;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.AdoptCheckoutActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class AdoptCheckoutRefreshListener implements m.e_2<ScrollView> {

	private final AdoptCheckoutActivity activity;

	public AdoptCheckoutRefreshListener(AdoptCheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(m<ScrollView> view) {
	}

	@Override
	public void b(m<ScrollView> view) {
		AdoptCheckoutActivity.invokeCheckoutBefore(activity);
	}

}
