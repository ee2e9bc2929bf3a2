package app.breeder.list;

import android.widget.ScrollView;

import d.i.a.a.m;

/**
 * Pull-to-refresh handler for PetbuyFragment: one gesture appends the next page, the other
 * restarts from the first page.
 */
public class PetbuyRefreshListener2 implements m.e_2<ScrollView> {

    public final PetbuyFragment fragment;

    public PetbuyRefreshListener2(PetbuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        PetbuyFragment.reload(fragment);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        // Items and cursor are reset before the request so the first page is not appended to old
        // rows.
        fragment.items.clear();
        fragment.lastId = 0;
        PetbuyFragment.reload(fragment);
    }
}
