/*
 * Drives the petbuy profile's pull-to-refresh: pull-down reloads both the profile and the notes,
 * passing true to loadNotes, while pull-up only calls loadNotes with false.
 */
package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelPetbuyProfileActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class FensavelPetbuyProfileRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ScrollView> {

	public final FensavelPetbuyProfileActivity activity;

	public FensavelPetbuyProfileRefreshListener(
			FensavelPetbuyProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		FensavelPetbuyProfileActivity.loadNotes(activity, false);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The profile and note requests are started back to back; nothing here waits for the first
		// to finish.
		FensavelPetbuyProfileActivity.requestPetbuyProfile(activity);
		FensavelPetbuyProfileActivity.loadNotes(activity, true);
	}

}
