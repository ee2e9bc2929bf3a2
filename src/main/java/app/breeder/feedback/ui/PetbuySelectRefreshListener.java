package app.breeder.feedback.ui;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.feedback.BreederPetbuySelectActivity;

import d.i.a.a.m;

// 上拉、下拉刷新
public class PetbuySelectRefreshListener implements m.e_2<ScrollView> {

	public final BreederPetbuySelectActivity activity;
	
	public PetbuySelectRefreshListener(BreederPetbuySelectActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Passes false for this direction and true for the other; reloadPetbuys decides from the flag
	 * whether to clear or append.
	 */
	@Override
	public void a(m<ScrollView> view) {
		BreederPetbuySelectActivity.reloadPetbuys(activity, false);
	}
	
	@Override
	public void b(m<ScrollView> view) {
		BreederPetbuySelectActivity.reloadPetbuys(activity, true);
	}
	
}
