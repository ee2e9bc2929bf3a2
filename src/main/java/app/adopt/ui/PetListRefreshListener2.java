package app.adopt.ui;

import android.widget.ScrollView;

public class PetListRefreshListener2 implements d.i.a.a.m.e_2<ScrollView> {
    public final PetBuyIndexFragment fragment;

    public PetListRefreshListener2(PetBuyIndexFragment petBuyIndexFragment) {
        this.fragment = petBuyIndexFragment;
    }

    @Override
    public void a(d.i.a.a.m<ScrollView> pullToRefreshView) {
        PetBuyIndexFragment.reload(this.fragment);
    }

    @Override
    public void b(d.i.a.a.m<ScrollView> pullToRefreshView) {
        this.fragment.pets.clear();
        this.fragment.lastUpdatedTime = 0;
        PetBuyIndexFragment.reload(this.fragment);
    }
}
