package app.home;

import android.widget.ScrollView;

import d.i.a.a.m;

/**
 * Pull-to-refresh handler for the home scroll view; every pull reloads the home content.
 */
public class ScrollRefreshListener implements m.f_2<ScrollView> {

    public final MallFragment listFragment;

    public ScrollRefreshListener(MallFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        // Delegates to the fragment's static refresh so both pull directions behave the same.
        MallFragment.refreshHome(listFragment);
    }
}
