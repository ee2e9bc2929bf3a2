package d.o.a.e.collect;

import android.widget.ScrollView;

import d.i.a.a.m;

/**
 * One gesture appends the next page of collected forum posts; the other clears the list and
 * restarts from the first.
 */
public class ForumCollectRefreshListener implements m.e_2<ScrollView> {

    public final ForumCollectFragment fragment;

    public ForumCollectRefreshListener(ForumCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        ForumCollectFragment.reload(fragment);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        // Reset before reload so the first page replaces, not follows, old rows.
        fragment.items.clear();
        fragment.lastId = 0;
        ForumCollectFragment.reload(fragment);
    }
}
