package app.breeder.list;

import android.widget.ScrollView;

import d.i.a.a.m;

/**
 * Hands both pull gestures to PetbuyListFragment.refreshList; the boolean tells which direction
 * was pulled.
 */
public class ProductListRefreshListener implements m.e_2<ScrollView> {

    public final PetbuyListFragment list;

    public ProductListRefreshListener(PetbuyListFragment list) {
        this.list = list;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        PetbuyListFragment.refreshList(list, false);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        PetbuyListFragment.refreshList(list, true);
    }
}
