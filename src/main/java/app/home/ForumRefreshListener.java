package app.home;

import android.widget.ScrollView;

import d.i.a.a.m;

public class ForumRefreshListener implements m.e_2<ScrollView> {
    public final ForumTopicFragment fragment;

    public ForumRefreshListener(ForumTopicFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        fragment.triggerFetch(fragment);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        fragment.topics.clear();
        fragment.lastId = 0;
        fragment.triggerFetch(fragment);
    }
}
