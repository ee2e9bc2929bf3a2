package app.home;

import android.widget.ScrollView;

/**
 * On pull-to-refresh, requests the mall home data again.
 */
public class MallRefreshListener implements d.i.a.a.m.f_2<ScrollView> {
    public final MallFragment2 fragment;

    public MallRefreshListener(MallFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d.i.a.a.m<ScrollView> refreshView) {
        MallFragment2.reloadHome(fragment);
    }
}
