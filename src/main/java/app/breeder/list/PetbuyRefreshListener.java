package app.breeder.list;

import android.widget.ScrollView;

import d.i.a.a.m;

/**
 * Pull-to-refresh handler for the pet parent list.
 */
public class PetbuyRefreshListener implements m.e_2<ScrollView> {

    public final PetParentListFragment fragment;

    public PetbuyRefreshListener(PetParentListFragment fragment) {
        this.fragment = fragment;
    }

    // loads the next page
    @Override
    public void a(m<ScrollView> refreshView) {
        // Pull up continues from the current lastId.
        PetParentListFragment.refreshList(fragment, false);
    }

    // reloads the list from the start
    @Override
    public void b(m<ScrollView> scrollView) {
        // Pull down clears items and restarts at lastId 0.
        PetParentListFragment.refreshList(fragment, true);
    }
}
