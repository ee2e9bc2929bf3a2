package app.home;

import android.widget.ScrollView;

import d.i.a.a.m;

public class OrderRefreshListener2 implements m.f_2<ScrollView> {
    public final PetLevelFragment fragment;

    public OrderRefreshListener2(PetLevelFragment petLevelFragment) {
        this.fragment = petLevelFragment;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        PetLevelFragment.refreshFrom(fragment);
    }
}
