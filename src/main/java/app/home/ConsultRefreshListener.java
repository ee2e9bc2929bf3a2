package app.home;

import android.widget.ScrollView;

import d.i.a.a.m;

public class ConsultRefreshListener implements m.e_2<ScrollView> {
    public final ConsultFragment fragment;

    public ConsultRefreshListener(ConsultFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        fragment.triggerFetch(fragment);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        fragment.consults.clear();
        fragment.lastUpdatedTime = 0;
        fragment.triggerFetch(fragment);
    }
}
