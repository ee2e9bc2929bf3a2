package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelPetbuyProfileActivity;

import d.i.a.a.m;

public class FensavelPetbuyProfileRefreshListener implements
		m.e_2<ScrollView> {

	public final FensavelPetbuyProfileActivity activity;

	public FensavelPetbuyProfileRefreshListener(
			FensavelPetbuyProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(m<ScrollView> refreshView) {
		FensavelPetbuyProfileActivity.refreshNotes(activity, false);
	}

	@Override
	public void b(m<ScrollView> refreshView) {
		FensavelPetbuyProfileActivity.reloadProfile(activity);
		FensavelPetbuyProfileActivity.refreshNotes(activity, true);
	}

}
