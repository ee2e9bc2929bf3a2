package app.breeder.list;

import android.widget.ScrollView;

import d.i.a.a.m;

/**
 * Pull-to-refresh handler for the schedule list.
 */
public class PetScheduleRefreshListener implements m.e_2<ScrollView> {

    public final PetScheduleListFragment fragment;

    public PetScheduleRefreshListener(PetScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    // loads the next page
    @Override
    public void a(m<ScrollView> refreshView) {
        // Pull up continues from lastDate.
        PetScheduleListFragment.refreshList(fragment, false);
    }

    // reloads the list from the start
    @Override
    public void b(m<ScrollView> scrollView) {
        // Pull down clears the list and restarts with an empty lastDate.
        PetScheduleListFragment.refreshList(fragment, true);
    }
}
